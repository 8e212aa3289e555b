// Short library name a3.h0_2: androidx.compose.ui.text.TextRangeKt (Compose ui-text 1.7.6): TextRange(start, end) in unboxed form.
package a3

object h0_2 {
    /** TextRange(start, end), packed as the value class holds it: start in the high word, end in the low word. */
    @JvmStatic
    fun b(start: Int, end: Int): Long {
        androidx.compose.ui.text.TextRange(start, end) // the library's argument checks
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }
}
