// Short library name f3.r_2: androidx.compose.ui.text.input.OffsetMapping (Compose ui-text 1.7.6).
package f3

typealias r_2 = androidx.compose.ui.text.input.OffsetMapping
