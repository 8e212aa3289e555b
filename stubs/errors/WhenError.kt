// Stand-in name errors.WhenError, as app.util2.AppUtils calls it: kotlin.KotlinNothingValueException, which compiled Kotlin throws
// after a call that returns Nothing (never reached; the int is R8's and unused) (Kotlin stdlib 2.2).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package errors

@Suppress("UNUSED_PARAMETER")
fun WhenError(kind: Int): Throwable = KotlinNothingValueException()
