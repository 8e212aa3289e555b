// Short library name m3.l_2: androidx.compose.ui.unit.IntSize (Compose ui-unit 1.7.6).
package m3

typealias l_2 = androidx.compose.ui.unit.IntSize
