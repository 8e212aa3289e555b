// Short library name e3.i_2: androidx.compose.ui.text.font.FontStyle (Compose ui-text 1.7.6).
package e3

typealias i_2 = androidx.compose.ui.text.font.FontStyle
