/*
 * Draws the body for each of the three review outcomes of a submitted listing: published, refused
 * and under review. Each public composable starts with StatusHeader, a tinted pill with the
 * outcome label above the listing title. It then emits its own ReviewLine rows, text and buttons
 * straight into the caller's layout, since none of them wraps its content in a container of its
 * own. No state is held here: every value and callback comes from the caller, and a line whose
 * value is blank is left out rather than drawn empty.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import coil.compose.AsyncImage

// The three review outcomes of a submitted listing (ReviewStatusContent): approved, rejected and
// still waiting for the team.

/** Approved: the listing is online; its photos, the public number, then "Voir l'annonce" and "Supprimer". */
@Composable
internal fun paymentConfirmed(
    title: String,
    publicId: String,
    photos: List<String>,
    showWorkerContact: Boolean,
    onViewListing: () -> Unit,
    onDelete: () -> Unit,
) {
    StatusHeader("Annonce publiée", title, AppColors.RestoredAccent)
    // A blank publicId skips the reference row entirely, so the screen never shows a label with
    // nothing beside it.
    if (publicId.isNotBlank()) ReviewLine("Référence", publicId)
    if (photos.isNotEmpty()) {
        // The strip exists only when there is at least one URL. Photos scroll sideways as 84 dp
        // tiles, cropped to fill. The surfaceVariant background sits behind each image while it
        // loads.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
            items(photos) { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(84.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.surfaceVariant),
                )
            }
        }
    }
    // showWorkerContact only chooses which of the two sentences explains how candidates reach the
    // poster; nothing else on this screen depends on it.
    Text(
        if (showWorkerContact) "Votre contact est visible sur l'annonce." else "Les candidats passent par l'équipe pour vous joindre.",
        color = AppColors.textSecondary,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(vertical = 8.dp),
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onViewListing, colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) { Text("Voir l'annonce") }
        OutlinedButton(onClick = onDelete) { Text("Supprimer", color = AppColors.ContestedAccent) }
    }
}

/** Rejected: the team's [reason] and "Corriger l'annonce". */
@Composable
internal fun failureScreen(title: String, reason: String, onCorrect: () -> Unit) {
    StatusHeader("Annonce refusée", title, AppColors.ContestedAccent)
    // A blank reason falls back to a generic rule, so a refused listing always states some cause
    // under its header.
    Text(
        reason.ifBlank { "L'annonce ne respecte pas les règles de publication." },
        color = AppColors.textSecondary,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(vertical = 8.dp),
    )
    Button(onClick = onCorrect, colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) { Text("Corriger l'annonce") }
}

/**
 * Waiting for the team: the listing's reference, deadline, contact and price (FCFA, urgent or not),
 * the note left for the team, and "Contacter l'équipe".
 */
@Composable
internal fun waitingForConfirmation(
    title: String,
    publicId: String,
    deadlineLabel: String,
    workerContact: String,
    amtFcfa: Long,
    urgent: Boolean,
    contactReason: String,
    onContactAdmin: () -> Unit,
) {
    StatusHeader("En cours de vérification", title, AppColors.accentDark)
    // Each detail row appears only when it has a value. The amount row needs amtFcfa above 0, so 0
    // or a negative amount hides it. urgent changes only the label: amtFcfa 5000 with urgent true
    // shows "Montant (urgent)" beside formatAmount(5000).
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (publicId.isNotBlank()) ReviewLine("Référence", publicId)
        if (deadlineLabel.isNotBlank()) ReviewLine("Date limite", deadlineLabel)
        if (workerContact.isNotBlank()) ReviewLine("Contact", workerContact)
        if (amtFcfa > 0) ReviewLine(if (urgent) "Montant (urgent)" else "Montant", formatAmount(amtFcfa))
        if (contactReason.isNotBlank()) ReviewLine("Note", contactReason)
    }
    OutlinedButton(onClick = onContactAdmin) { Text("Contacter l'équipe") }
}

@Composable
private fun StatusHeader(label: String, title: String, color: androidx.compose.ui.graphics.Color) {
    // Modifier order matters here. clip comes before background so the tinted fill (the label
    // colour at 12% alpha) gets rounded corners. padding comes after background so the space falls
    // inside the pill.
    Text(
        label,
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(color.copy(alpha = 0.12f))
            .padding(horizontal = 12.dp, vertical = 4.dp),
    )
    Text(
        title,
        color = AppColors.textPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(top = 8.dp),
    )
}

@Composable
private fun ReviewLine(label: String, value: String) {
    // The label takes weight 1f and fills the free width, which pushes the value against the right
    // edge of the row.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = AppColors.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
        Text(value, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
