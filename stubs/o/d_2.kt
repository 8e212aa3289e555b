// Short library name o.d_2: statics of androidx.compose.animation.core (AnimationSpecKt spring/tween, VectorConvertersKt, SuspendAnimationKt durationScale) (Compose animation-core 1.7.6).
package o

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlin.coroutines.CoroutineContext

object d_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold) with the `$default` mask. */
    @JvmStatic
    fun <T> u(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold,
    )

    /** tween(durationMillis, delayMillis, easing) with the `$default` mask. */
    @JvmStatic
    fun <T> v(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    /** Float.VectorConverter. */
    @JvmField
    val k: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /** The animation duration scale of a coroutine context (MotionDurationScale, 1f when absent). */
    @JvmStatic
    fun p(context: CoroutineContext): Float {
        val scale = context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f
        check(scale >= 0f)
        return scale
    }
}
