/*
 * Shows the update offer as a rounded card. The card holds a title that includes latestVersion
 * when that is not blank, the update note when there is one, and two buttons that forward to
 * onUpdate and onLater. Both callbacks return Any?, and the buttons throw those results away.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.update.UpdateInfo

/**
 * The home card offering an update: the new version and its note, "Mettre à jour" runs
 * [onUpdate] (download page), "Plus tard" runs [onLater] (snoozes this version). A null
 * [modifier] means the plain Modifier.
 */
@Composable
fun ShowUpdate(update: UpdateInfo, onUpdate: () -> Any?, onLater: () -> Any?, modifier: Modifier?) {
    // Modifier order matters here. The first padding sits outside the clip and background and acts
    // as an outer margin. The final padding(16.dp) sits inside the coloured shape and spaces the
    // content from its rounded edges.
    Column(
        (modifier ?: Modifier)
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.primaryContainer)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A blank latestVersion gives just the plain heading. A non-blank version v gives the
        // heading followed by v in parentheses.
        val title = if (update.latestVersion.isBlank()) "Nouvelle version disponible"
        else "Nouvelle version disponible (${update.latestVersion})"
        Text(title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        // The note line is left out when the note is blank, so the buttons move up under the
        // title.
        if (update.note.isNotBlank()) {
            Text(update.note, color = AppColors.textSecondary, fontSize = 13.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // onClick wants a () -> Unit, so the Any?-returning onUpdate is called inside a lambda
            // that drops its result.
            Button(
                onClick = { onUpdate() },
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            ) { Text("Mettre à jour") }
            // "Plus tard" has lower emphasis than the update button: it is a text button with no
            // container and secondary text colour.
            TextButton(onClick = { onLater() }) { Text("Plus tard", color = AppColors.textSecondary) }
        }
    }
}
