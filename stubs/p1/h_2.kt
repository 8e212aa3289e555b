// Short library name p1.h_2: androidx.compose.ui.Alignment.Vertical (Compose ui 1.7.6).
package p1

typealias h_2 = androidx.compose.ui.Alignment.Vertical
