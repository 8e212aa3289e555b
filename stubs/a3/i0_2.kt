// Short library name a3.i0_2: androidx.compose.ui.text.SpanStyle (Compose ui-text 1.7.6).
package a3

typealias i0_2 = androidx.compose.ui.text.SpanStyle
