/*
 * Runs one pulse step on a shared float value and suspends until it ends. Step 0 springs to 1,
 * step 1 snaps to 0.7 and springs back with a looser, stiffer bounce, and any other step animates
 * to 0.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal class PulseAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val step: Int,
) {
    suspend fun invokeSuspend() {
        when (step) {
            0 -> {
                animatable.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 200f))
            }
            1 -> {
                animatable.snapTo(0.7f)
                animatable.animateTo(1f, spring(dampingRatio = 0.35f, stiffness = 400f))
            }
            else -> animatable.animateTo(0f)
        }
    }
}
