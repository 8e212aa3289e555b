// Short library name z0.s_2: androidx.compose.runtime.DynamicProvidableCompositionLocal (Compose runtime 1.7.6), built from its default factory as compositionLocalOf does.
package z0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object s_2 {
    /** The constructor with the default factory: compositionLocalOf(defaultFactory). */
    @JvmStatic
    operator fun <T> invoke(defaultFactory: Function0<T>): ProvidableCompositionLocal<T> =
        compositionLocalOf(defaultFactory = defaultFactory)
}
