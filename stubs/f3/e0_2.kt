// Short library name f3.e0_2: androidx.compose.ui.text.input.TransformedText (Compose ui-text 1.7.6).
package f3

typealias e0_2 = androidx.compose.ui.text.input.TransformedText
