// Short library name a3.f_2: androidx.compose.ui.text.AnnotatedString.Range (Compose ui-text 1.7.6), with an item of any type.
package a3

typealias f_2 = androidx.compose.ui.text.AnnotatedString.Range<Any?>
