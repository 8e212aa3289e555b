// Short library name e3.j_2: androidx.compose.ui.text.font.FontSynthesis (Compose ui-text 1.7.6).
package e3

typealias j_2 = androidx.compose.ui.text.font.FontSynthesis
