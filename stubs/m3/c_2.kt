// Short library name m3.c_2: androidx.compose.ui.unit.Density (Compose ui-unit 1.7.6).
package m3

typealias c_2 = androidx.compose.ui.unit.Density
