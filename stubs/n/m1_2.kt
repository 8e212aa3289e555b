// Short library name n.m1_2: androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt (rememberSplineBasedDecay) (Compose animation 1.7.6).
package n

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object m1_2 {
    /** rememberSplineBasedDecay() called in compiled form with an explicit composer. */
    @JvmStatic
    fun <T> a(composer: Composer): DecayAnimationSpec<T> {
        var result: DecayAnimationSpec<T>? = null
        val content: @Composable () -> Unit = { result = rememberSplineBasedDecay<T>() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }
}
