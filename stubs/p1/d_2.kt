// Short library name p1.d_2: androidx.compose.ui.Alignment (Compose ui 1.7.6).
package p1

typealias d_2 = androidx.compose.ui.Alignment
