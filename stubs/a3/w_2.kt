// Short library name a3.w_2: androidx.compose.ui.text.ParagraphStyle (Compose ui-text 1.7.6).
package a3

typealias w_2 = androidx.compose.ui.text.ParagraphStyle
