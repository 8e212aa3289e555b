// Short library name a3.n_2: androidx.compose.ui.text.LinkAnnotation.Url (Compose ui-text 1.7.6).
package a3

typealias n_2 = androidx.compose.ui.text.LinkAnnotation.Url
