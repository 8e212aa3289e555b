// Short library name l3.f_2: androidx.compose.ui.text.style.LineHeightStyle.Alignment (Compose ui-text 1.7.6).
package l3

typealias f_2 = androidx.compose.ui.text.style.LineHeightStyle.Alignment
