// Short library name n.l_2: androidx.compose.animation.AnimatedContentKt statics (Compose animation 1.7.6).
package n

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

object l_2 {
    /** EnterTransition.togetherWith(ExitTransition). */
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
