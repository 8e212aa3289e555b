// Short library name h3.a_2: androidx.compose.ui.text.intl.Locale (Compose ui-text 1.7.6).
package h3

typealias a_2 = androidx.compose.ui.text.intl.Locale
