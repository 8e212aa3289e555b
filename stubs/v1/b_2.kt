// Short library name v1.b_2: androidx.compose.ui.geometry.Offset (Compose ui-geometry 1.7.6).
package v1

typealias b_2 = androidx.compose.ui.geometry.Offset
