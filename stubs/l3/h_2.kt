// Short library name l3.h_2: androidx.compose.ui.text.style.LineHeightStyle.Trim (Compose ui-text 1.7.6).
package l3

typealias h_2 = androidx.compose.ui.text.style.LineHeightStyle.Trim
