// Short library name q2.k1_2: androidx.compose.ui.platform.CompositionLocalsKt (composition locals) (Compose ui 1.7.6).
package q2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object k1_2 {
    /** LocalDensity. */
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    /** LocalLayoutDirection. */
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    /** LocalWindowInfo. */
    @JvmField val u: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo
}
