// Short library name m3.j_2: androidx.compose.ui.unit.IntOffset (Compose ui-unit 1.7.6).
package m3

typealias j_2 = androidx.compose.ui.unit.IntOffset
