// Short library name f3.d0_2: androidx.compose.ui.text.input.TextInputSession (Compose ui-text 1.7.6).
package f3

typealias d0_2 = androidx.compose.ui.text.input.TextInputSession
