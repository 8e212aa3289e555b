// Short library name l3.a_2: androidx.compose.ui.text.style.BaselineShift (Compose ui-text 1.7.6).
package l3

typealias a_2 = androidx.compose.ui.text.style.BaselineShift
