// Short library name e3.q_2: androidx.compose.ui.text.font.FontFamily.Companion (Compose ui-text 1.7.6), the family the app sets on every text.
package e3

import androidx.compose.ui.text.font.FontFamily

object q_2 {
    @JvmField val a: FontFamily = FontFamily.SansSerif
}
