// Short library name te.b_2: statics of kotlin.io.FilesKt (Kotlin stdlib 2.2.21): Z = File.resolve(relative).
package te

import java.io.File

object b_2 {
    /** file.resolve(relative). */
    @JvmStatic
    fun Z(file: File, relative: String): File = file.resolve(relative)
}
