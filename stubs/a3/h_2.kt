// Short library name a3.h_2: androidx.compose.ui.text.AnnotatedString (Compose ui-text 1.7.6).
package a3

import androidx.compose.ui.text.AnnotatedString

typealias h_2 = androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.text. */
val AnnotatedString.b: String get() = text
