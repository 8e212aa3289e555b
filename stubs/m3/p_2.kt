// Short library name m3.p_2: androidx.compose.ui.unit.TextUnitType (Compose ui-unit 1.7.6).
package m3

typealias p_2 = androidx.compose.ui.unit.TextUnitType
