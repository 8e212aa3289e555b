// Short library name f3.o_2: R8 outlined helpers merged into a class of androidx.compose.ui.text.input (string concatenation and data-class hashCode steps); no public library class, each helper does what the outlined code did.
package f3

object o_2 {
    /** (a + Boolean.hashCode(z)) * b: one step of a data-class hashCode. */
    @JvmStatic
    fun e(a: Int, b: Int, z: Boolean): Int = (a + z.hashCode()) * b

    /** The number followed by the text. */
    @JvmStatic
    fun i(n: Int, s: String): String = StringBuilder().append(n).append(s).toString()

    /** StringBuilder(prefix) with the number and the suffix appended. */
    @JvmStatic
    fun p(n: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(n).append(suffix)

    /** Appends the number and the char, then returns the text. */
    @JvmStatic
    fun n(sb: StringBuilder, n: Int, c: Char): String = sb.append(n).append(c).toString()
}
