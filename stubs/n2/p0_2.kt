// Short library name n2.p0_2: androidx.compose.ui.layout.Measurable (Compose ui 1.7.6).
package n2

typealias p0_2 = androidx.compose.ui.layout.Measurable
