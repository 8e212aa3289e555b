// Short library name n2.q1_2: androidx.compose.ui.layout.SubcomposeMeasureScope (Compose ui 1.7.6).
package n2

typealias q1_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
