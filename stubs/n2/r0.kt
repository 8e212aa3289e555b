// Short library name n2.r0: androidx.compose.ui.layout.MeasureResult (Compose ui 1.7.6).
package n2

typealias r0 = androidx.compose.ui.layout.MeasureResult
