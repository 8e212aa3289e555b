// Short library name n2.p1_2: androidx.compose.ui.layout.SubcomposeLayoutState (Compose ui 1.7.6).
package n2

typealias p1_2 = androidx.compose.ui.layout.SubcomposeLayoutState
