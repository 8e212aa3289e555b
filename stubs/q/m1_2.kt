// Short library name q.m1_2: androidx.compose.foundation.OverscrollConfiguration_androidKt (field a:
// LocalOverscrollConfiguration) merged with the default overscroll effect (a(composer):
// ScrollableDefaults.overscrollEffect()), Compose foundation 1.7.6.
package q

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

@OptIn(ExperimentalFoundationApi::class)
object m1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<OverscrollConfiguration?> = LocalOverscrollConfiguration

    @JvmStatic
    fun a(composer: Composer): OverscrollEffect {
        val content: @Composable () -> OverscrollEffect = { ScrollableDefaults.overscrollEffect() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> OverscrollEffect)(composer, 0)
    }
}
