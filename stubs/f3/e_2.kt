// Short library name f3.e_2: androidx.compose.ui.text.input.DeleteSurroundingTextCommand (Compose ui-text 1.7.6).
package f3

typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
