// Short library name ef.k_2: kotlin.text.StringsKt (Kotlin stdlib 2.2.21), R8-merged string helpers; R8 moved some receivers after other arguments.
package ef

object k_2 {
    /** isBlank. */
    @JvmStatic fun B0(s: CharSequence?): Boolean = s!!.isBlank()

    /** trim(CharSequence). */
    @JvmStatic fun X0(s: CharSequence?): CharSequence = s!!.trim()

    /** removePrefix. */
    @JvmStatic fun I0(s: String?, prefix: CharSequence): String = s!!.removePrefix(prefix)

    /** substringAfterLast(delimiter: Char, missingDelimiterValue); receiver second. */
    @JvmStatic fun S0(delimiter: Char, s: String?, missingDelimiterValue: String): String =
        s!!.substringAfterLast(delimiter, missingDelimiterValue)

    /** substringBefore(delimiter: Char, missingDelimiterValue); receiver second. */
    @JvmStatic fun T0(delimiter: Char, s: String?, missingDelimiterValue: String): String =
        s!!.substringBefore(delimiter, missingDelimiterValue)

    /** take(n); receiver second. */
    @JvmStatic fun V0(n: Int, s: String?): String = s!!.take(n)

    /** trimEnd(vararg chars). */
    @JvmStatic fun Z0(s: String?, vararg chars: Char): String = s!!.trimEnd(*chars)

    /** contains(other: CharSequence, ignoreCase). */
    @JvmStatic fun o0(s: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        s!!.contains(other, ignoreCase)

    /** contains(char) with ignoreCase = false. */
    @JvmStatic fun p0(s: CharSequence?, c: Char): Boolean = s!!.contains(c)
}
