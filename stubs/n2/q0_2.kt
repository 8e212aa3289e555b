// Short library name n2.q0_2: androidx.compose.ui.layout.MeasurePolicy (Compose ui 1.7.6).
package n2

typealias q0_2 = androidx.compose.ui.layout.MeasurePolicy
