// Short library name l3.e_2: androidx.compose.ui.text.style.LineBreak (Compose ui-text 1.7.6).
package l3

typealias e_2 = androidx.compose.ui.text.style.LineBreak
