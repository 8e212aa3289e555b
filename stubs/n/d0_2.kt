// Short library name n.d0_2: androidx.compose.animation.AnimatedVisibilityKt (AnimatedVisibility composables) (Compose animation 1.7.6).
package n

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d0_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) in compiled form. */
    @JvmStatic
    fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) {
        // A null modifier, enter, exit or label is treated as defaulted even when its mask bit is
        // clear, while the library uses whatever value is passed.
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible,
                if (default and 2 != 0 || modifier == null) Modifier else modifier,
                if (default and 4 != 0 || enter == null) fadeIn() + expandIn() else enter,
                if (default and 8 != 0 || exit == null) shrinkOut() + fadeOut() else exit,
                if (default and 16 != 0 || label == null) "AnimatedVisibility" else label,
                typed(content),
            )
        }
        // The caller's changed flags are dropped; the body always runs with a changed value of 1.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) in compiled form. */
    @JvmStatic
    fun b(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            with(scope) {
                AnimatedVisibility(
                    visible,
                    if (default and 2 != 0 || modifier == null) Modifier else modifier,
                    if (default and 4 != 0 || enter == null) fadeIn() + expandVertically() else enter,
                    if (default and 8 != 0 || exit == null) fadeOut() + shrinkVertically() else exit,
                    if (default and 16 != 0 || label == null) "AnimatedVisibility" else label,
                    typed(content),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** [value] as its use's type, without Kotlin's arity check of function types (a ComposableLambda answers 2). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(value: Any): T = value as T
}
