/*
 * Renders the inner content of an action button chosen by a numeric case index, each case pairing
 * a fixed French label with an alternate look when the highlighted flag is set. For cases 2
 * through 4 and the fallback, highlighted replaces the icon and label with a small circular
 * progress indicator, so the flag works as a busy state. Cases 0 and 1 instead change only the
 * label colour or wording. The class keeps no state beyond its two constructor values, and callers
 * invoke it from a composable scope.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class ActionButtonContent(
    private val caseIndex: Int,
    private val highlighted: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Any index outside 0 to 4, including negatives, falls through to the last branch.
        when (caseIndex) {
            // Only the colour depends on highlighted: a fixed red when set, the outline colour
            // otherwise, while the label never changes.
            0 -> Text("Confirmer", color = if (highlighted) Color(0xFFB42318) else AppColors.OutlineColor,
                fontWeight = FontWeight.Bold)
            // Highlighted swaps the prompt for the in-progress wording, and the green colour and
            // 13 sp size stay the same in both states.
            1 -> Text(
                if (highlighted) "✨ L’assistant réfléchit…" else "✨ Proposer des mots-clés avec l’assistant",
                color = Color(0xFF0F6E56), fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
            )
            2 -> if (highlighted) {
                // The spinner uses the same 18 dp size as the icon it replaces.
                CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Icon(Icons.Filled.PictureAsPdf, contentDescription = null, modifier = Modifier.size(18.dp))
                // The icon, spacer and text are emitted in sequence, so the caller's layout
                // decides how they line up, and the 8 dp spacer sets the gap between icon and
                // label.
                Spacer(Modifier.width(8.dp))
                Text("Voir la facture (PDF)", fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif)
            }
            // Spinner, icon tint and text all use the background colour, so both states keep one
            // colour on this button.
            3 -> if (highlighted) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp), color = AppColors.BackgroundColor, strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(18.dp),
                    tint = AppColors.BackgroundColor,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "Vérifier mon paiement", color = AppColors.BackgroundColor, fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                )
            }
            // This is a smaller form of case 2, with a 16 dp spinner, a 17 dp icon and a shorter
            // label.
            4 -> if (highlighted) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp), color = AppColors.OnPrimaryColor, strokeWidth = 2.dp,
                )
            } else {
                Icon(Icons.Filled.PictureAsPdf, contentDescription = null, modifier = Modifier.size(17.dp))
                Spacer(Modifier.width(8.dp))
                Text("Facture (PDF)", fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif)
            }
            else -> if (highlighted) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp), color = AppColors.BackgroundColor, strokeWidth = 2.dp,
                )
            } else {
                // The fallback shows text alone, with no icon, when not busy.
                Text(
                    "Vérifier ce paiement", color = AppColors.BackgroundColor, fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
    }
}
