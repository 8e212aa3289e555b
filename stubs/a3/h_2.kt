// Short library name a3.h_2: androidx.compose.ui.text.AnnotatedString (Compose ui-text 1.7.6).
package a3

typealias h_2 = androidx.compose.ui.text.AnnotatedString
