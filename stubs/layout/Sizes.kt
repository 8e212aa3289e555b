// Stand-in name layout.Sizes, as app.ui2.CardContent calls it: androidx.compose.foundation.layout.SizeKt (Compose
// foundation-layout 1.7.6); fillMaxSize is the kept Modifier.fillMaxSize() element.
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object Sizes {
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
}
