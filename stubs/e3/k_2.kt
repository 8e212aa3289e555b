// Short library name e3.k_2: androidx.compose.ui.text.font.FontWeight (Compose ui-text 1.7.6), its companion constants.
// The constants rise with the letter (c < e < f < t < u), read from the call sites (variable names semiBold, medium, bold).
package e3

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val c: FontWeight = FontWeight.Normal
    @JvmField val e: FontWeight = FontWeight.Medium
    @JvmField val f: FontWeight = FontWeight.SemiBold
    @JvmField val t: FontWeight = FontWeight.Bold
    @JvmField val u: FontWeight = FontWeight.ExtraBold
}
