// Short library name n.g0_2: androidx.compose.animation.AnimationModifierKt (animateContentSize) (Compose animation 1.7.6).
package n

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

object g0_2 {
    /** Modifier.animateContentSize() with the default spec and no listener. */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
