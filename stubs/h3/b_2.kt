// Short library name h3.b_2: androidx.compose.ui.text.intl.LocaleList (Compose ui-text 1.7.6).
package h3

typealias b_2 = androidx.compose.ui.text.intl.LocaleList
