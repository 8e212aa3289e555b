// Short library name n2.w_2: androidx.compose.ui.layout.LayoutCoordinates (Compose ui 1.7.6).
package n2

typealias w_2 = androidx.compose.ui.layout.LayoutCoordinates
