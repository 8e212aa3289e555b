// Short library name v1.e_2: androidx.compose.ui.geometry.Size (Compose ui-geometry 1.7.6).
package v1

typealias e_2 = androidx.compose.ui.geometry.Size
