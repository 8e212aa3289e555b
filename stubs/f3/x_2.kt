// Short library name f3.x_2: androidx.compose.ui.text.input.TextFieldValue (Compose ui-text 1.7.6).
package f3

typealias x_2 = androidx.compose.ui.text.input.TextFieldValue
