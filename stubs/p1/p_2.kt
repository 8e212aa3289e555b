// Short library name p1.p_2: androidx.compose.ui.Modifier.Node (Compose ui 1.7.6).
package p1

typealias p_2 = androidx.compose.ui.Modifier.Node
