// Short library name m3.f_2: androidx.compose.ui.unit.Dp (Compose ui-unit 1.7.6).
package m3

typealias f_2 = androidx.compose.ui.unit.Dp
