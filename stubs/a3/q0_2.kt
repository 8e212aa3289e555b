// Short library name a3.q0_2: androidx.compose.ui.text.TextRange (Compose ui-text 1.7.6), a value
// class that compiled code passes packed in a Long; its static helpers hang on the companion.
package a3

import androidx.compose.ui.text.TextRange

typealias q0_2 = androidx.compose.ui.text.TextRange

/** TextRange.equals-impl0: two packed ranges are equal. */
fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second

/** TextRange.getCollapsed-impl: start equals end. */
fun TextRange.Companion.c(packed: Long): Boolean = (packed ushr 32).toInt() == (packed and 0xffffffffL).toInt()

/** TextRange.getMax-impl: the larger of start and end. */
fun TextRange.Companion.e(packed: Long): Int = maxOf((packed ushr 32).toInt(), (packed and 0xffffffffL).toInt())
