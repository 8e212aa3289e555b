// Short library name n2.d1_2: androidx.compose.ui.layout.PinnableContainerKt (Compose ui 1.7.6); field a
// is LocalPinnableContainer.
package n2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer

object d1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<PinnableContainer?> = LocalPinnableContainer
}
