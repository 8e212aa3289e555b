// Short library name v1.c_2: androidx.compose.ui.geometry.Rect (Compose ui-geometry 1.7.6).
package v1

typealias c_2 = androidx.compose.ui.geometry.Rect
