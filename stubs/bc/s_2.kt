// Short library name bc.s_2: R8 merge of kotlin.KotlinNothingValueException (kind 6) and kotlin.NoWhenBranchMatchedException (kind 7) (Kotlin stdlib 2.2.21).
// Kotlin call sites `throw bc.s_2(kind)` call this factory; Java sites name the real exception.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package bc

fun s_2(kind: Int): RuntimeException =
    if (kind == 6) KotlinNothingValueException() else NoWhenBranchMatchedException()
