// Short library name l3.k_2: androidx.compose.ui.text.style.TextAlign (Compose ui-text 1.7.6).
package l3

typealias k_2 = androidx.compose.ui.text.style.TextAlign
