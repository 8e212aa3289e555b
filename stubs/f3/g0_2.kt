// Short library name f3.g0_2: androidx.compose.ui.text.input.VisualTransformation (Compose ui-text 1.7.6).
package f3

typealias g0_2 = androidx.compose.ui.text.input.VisualTransformation
