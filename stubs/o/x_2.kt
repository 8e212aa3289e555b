// Short library name o.x_2: androidx.compose.animation.core.EasingKt (Compose animation-core 1.7.6); field a is its first easing, FastOutSlowInEasing.
package o

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object x_2 {
    @JvmField
    val a: Easing = FastOutSlowInEasing
}
