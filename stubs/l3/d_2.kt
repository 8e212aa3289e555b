// Short library name l3.d_2: androidx.compose.ui.text.style.Hyphens (Compose ui-text 1.7.6).
package l3

typealias d_2 = androidx.compose.ui.text.style.Hyphens
