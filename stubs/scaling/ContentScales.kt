// Stand-in name scaling.ContentScales, as app.ui2.CardContent calls it: androidx.compose.ui.layout.ContentScale.Companion
// (Compose ui 1.7.6), its kept scales as static fields.
package scaling

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val fit: ContentScale = ContentScale.Fit
}
