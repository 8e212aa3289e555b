// Short library name p1.q_2: androidx.compose.ui.Modifier (Compose ui 1.7.6).
package p1

typealias q_2 = androidx.compose.ui.Modifier
