// Short library name n.t0 (written without the _2 suffix at its call sites): androidx.compose.animation.EnterExitTransitionKt statics fadeIn/fadeOut (Compose animation 1.7.6).
package n

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object t0 {
    /** fadeIn(animationSpec, initialAlpha) with its \$default mask (1 = animationSpec, 2 = initialAlpha). */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)

    /** fadeOut(animationSpec, targetAlpha) with its \$default mask (1 = animationSpec, 2 = targetAlpha). */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)
}
