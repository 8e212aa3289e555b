// Stand-in name text.FontWeights, as app.ui2.CardContent calls it: androidx.compose.ui.text.font.FontWeight.Companion
// (Compose ui-text 1.7.6); emphasized is the weight of headings and chips, SemiBold (as e3.k_2.f).
package text

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
}
