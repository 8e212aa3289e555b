// Short library name ef.r_2: kotlin.text.StringsKt (Kotlin stdlib 2.2.21), R8-merged JVM string helpers (equals, startsWith, replace).
package ef

object r_2 {
    /** equals(other, ignoreCase), null-safe. */
    @JvmStatic fun d0(s: String?, other: String?, ignoreCase: Boolean): Boolean = s.equals(other, ignoreCase)

    /** startsWith(prefix, ignoreCase). */
    @JvmStatic fun k0(s: String?, prefix: String, ignoreCase: Boolean): Boolean = s!!.startsWith(prefix, ignoreCase)

    /** replace(oldChar, newChar) with ignoreCase = false. */
    @JvmStatic fun h0(s: String?, oldChar: Char, newChar: Char): String = s!!.replace(oldChar, newChar)

    /** replace(oldValue, newValue) with ignoreCase = false. */
    @JvmStatic fun i0(s: String?, oldValue: String, newValue: String): String = s!!.replace(oldValue, newValue)
}
