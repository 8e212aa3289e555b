// Stand-in name graphics.SolidColor, as app.ui2.CardContent calls it: the constructor of
// androidx.compose.ui.graphics.SolidColor (Compose ui-graphics 1.7.6), the color arriving as its packed Long.
@file:Suppress("FunctionName")
package graphics

/** SolidColor(Color(value)). */
fun SolidColor(value: Long): androidx.compose.ui.graphics.SolidColor =
    androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(value.toULong()))
