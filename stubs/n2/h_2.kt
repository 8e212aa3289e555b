// Short library name n2.h_2: androidx.compose.ui.layout.ContentScale.Companion (Compose ui 1.7.6), the
// kept scales as static fields.
package n2

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val d: ContentScale = ContentScale.Inside
}
