// Short library name m3.q_2: androidx.compose.ui.unit.Velocity (Compose ui-unit 1.7.6).
package m3

typealias q_2 = androidx.compose.ui.unit.Velocity
