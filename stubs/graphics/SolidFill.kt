// Stand-in name graphics.SolidFill, as app.util2.AppUtils calls it: androidx.compose.ui.graphics.SolidColor (Compose ui 1.7.6).
package graphics

typealias SolidFill = androidx.compose.ui.graphics.SolidColor
