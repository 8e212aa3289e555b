// Short library name w1.s_2: androidx.compose.ui.graphics.ColorFilter (Compose ui-graphics 1.7.6).
package w1

typealias s_2 = androidx.compose.ui.graphics.ColorFilter
