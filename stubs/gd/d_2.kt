// Short library name gd.d_2: R8 merge of statics from androidx.compose.ui.graphics.Brush.Companion (Compose ui-graphics 1.7.6),
// okio.Path.Companion (okio 3.9.0), and the merged no-arg constructor of androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (kind 7).
package gd

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

object d_2 {
    /** `gd.d_2(7)`: FrameworkSQLiteOpenHelperFactory(). */
    operator fun invoke(kind: Int): FrameworkSQLiteOpenHelperFactory {
        require(kind == 7) { "gd.d_2 kind $kind is not a library constructor" }
        return FrameworkSQLiteOpenHelperFactory()
    }

    /** Path.Companion.get(File) */
    @JvmStatic
    fun m(file: File): Path = file.toOkioPath()

    /** Brush.linearGradient(colors, start, end) in compiled form: Offsets packed in Longs, $default mask. */
    @JvmStatic
    fun o(colors: List<Color>, start: Long, end: Long, default: Int): Brush =
        Brush.linearGradient(
            colors,
            if (default and 2 != 0) Offset.Zero else Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())),
            if (default and 4 != 0) Offset.Infinite else Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())),
        )

    /** Brush.verticalGradient(colors) */
    @JvmStatic
    fun r(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
