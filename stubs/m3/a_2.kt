// Short library name m3.a_2: androidx.compose.ui.unit.Constraints (Compose ui-unit 1.7.6).
package m3

typealias a_2 = androidx.compose.ui.unit.Constraints
