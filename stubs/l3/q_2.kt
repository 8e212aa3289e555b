// Short library name l3.q_2: androidx.compose.ui.text.style.TextIndent (Compose ui-text 1.7.6).
package l3

typealias q_2 = androidx.compose.ui.text.style.TextIndent
