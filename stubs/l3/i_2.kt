// Short library name l3.i_2: androidx.compose.ui.text.style.LineHeightStyle (Compose ui-text 1.7.6).
package l3

typealias i_2 = androidx.compose.ui.text.style.LineHeightStyle
