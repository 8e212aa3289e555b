// Short library name m3.o_2: androidx.compose.ui.unit.TextUnit (Compose ui-unit 1.7.6).
package m3

typealias o_2 = androidx.compose.ui.unit.TextUnit
