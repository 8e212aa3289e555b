// Short library name ef.i_2: kotlin.text.Regex (Kotlin stdlib 2.2.21); its member c(CharSequence) is matches.
package ef

typealias i_2 = kotlin.text.Regex
