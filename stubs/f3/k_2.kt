// Short library name f3.k_2: androidx.compose.ui.text.input.ImeOptions (Compose ui-text 1.7.6).
package f3

typealias k_2 = androidx.compose.ui.text.input.ImeOptions
