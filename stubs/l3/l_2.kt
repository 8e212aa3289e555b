// Short library name l3.l_2: androidx.compose.ui.text.style.TextDecoration (Compose ui-text 1.7.6).
package l3

typealias l_2 = androidx.compose.ui.text.style.TextDecoration
