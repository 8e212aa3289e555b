// Short library name p1.a_2: androidx.compose.ui.ComposedModifierKt (Compose ui 1.7.6), merged by R8
// with the kept fields of androidx.compose.ui.AbsoluteAlignment (c = Left, d = Right).
package p1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object a_2 {
    /** AbsoluteAlignment.Left. */
    @JvmField
    val c: Alignment.Horizontal = AbsoluteAlignment.Left

    /** AbsoluteAlignment.Right. */
    @JvmField
    val d: Alignment.Horizontal = AbsoluteAlignment.Right

    /** Modifier.composed(factory) (no inspector info). */
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Any?>): Modifier =
        modifier.composed(factory = @Suppress("UNCHECKED_CAST") (factory as @Composable Modifier.() -> Modifier))

    /** Composer.materialize(modifier). */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
