// Short library name w1.r0: androidx.compose.ui.graphics.SolidColor (Compose ui-graphics 1.7.6); the call form
// takes the color unboxed (Long), as the R8 build passes it.
package w1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias r0 = SolidColor

fun r0(color: Long): SolidColor = SolidColor(Color(color.toULong()))
