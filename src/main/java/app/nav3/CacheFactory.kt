/*
 * Builds one of two objects each time invoke runs, chosen by kind. Kind 0 gives the App to w6.a_2,
 * sets maxSizePercent to 0.2 and returns the built result; any other kind passes a fixed size, the
 * system file system, a directory formed from the app cache directory and the name images, and a
 * cleanup context to q6.f_2.
 */
package app.nav3

import android.os.StatFs
import com.evletia.annuairepro242.App
import app.ui.screen.q0_2

class CacheFactory(
    val app: App,
    val kind: Int,
) : we.a_2<Any?> {
    override fun invoke(): Any? {
        val context = app
        when (kind) {
            0 -> {
                val builder = w6.a_2(context)
                builder.maxSizePercent(0.2)
                return builder.build()
            }
            else -> {
                val fileSystem = dg.o_2.SYSTEM
                val ioDispatcher: pf.e_2 = q0_2.a
                val cleanupContext = pf.d_2.c
                val cacheDir = context.cacheDir
                val file = te.b_2.Z(cacheDir, "images")
                val directory = gd.d_2.m(file)
                var maxSize: Long
                // A zero share of the disk is configured, so the fixed size below is used.
                if (0.0 > 0.0) {
                    maxSize = 10485760L
                    // Any failure in mkdir or StatFs leaves maxSize at the lower value set just
                    // before the try.
                    try {
                        val directoryFile = directory.toFile()
                        directoryFile.mkdir()
                        val absolutePath = directoryFile.absolutePath
                        val fs = StatFs(absolutePath)
                        maxSize = o9.b_2.j(
                            (0.0 * fs.blockCountLong * fs.blockSizeLong).toLong(),
                            10485760L,
                            262144000L,
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    maxSize = 125829120L
                }
                return q6.f_2(maxSize, fileSystem, directory, cleanupContext)
            }
        }
    }
}
