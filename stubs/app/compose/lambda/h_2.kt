// Short library name app.compose.lambda.h_2: androidx.compose.ui.text.AnnotatedString (Compose ui-text 1.7.6); its field b is text.
package app.compose.lambda

typealias h_2 = androidx.compose.ui.text.AnnotatedString
