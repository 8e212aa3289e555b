/*
 * Draws two parts of the offer form. OfferCaptureZone branches on postUi.capture: with no image it
 * shows a tappable invitation row, and with an image it shows the preview, an AI status row driven
 * by aiBusy and aiHint, and a change-image link; both taps call launcher.pickGallery().
 * RenderLifetimeSection shows the 7/15/30-day chips from the draft's days and forwards a choice to
 * vm.pickDays, adding a note when a deadline is set. Neither composable keeps state of its own;
 * each redraw reads only the values passed in.
 */
package app.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.backpress.OfferCaptureLauncher
import app.directory2.PostDraft
import app.theme.AppColors.OutlineColor
import app.theme.AppColors.PrimaryColor
import app.ui2.PostAdViewModel
import app.ui2.PostUi
import app.ui2.aiBusy
import app.ui2.aiHint
import app.ui2.pickDays
import app.ui2.accentBackgroundColor
import app.ui2.mutedBorderColor
import app.ui2.primaryTextColor
import app.ui2.ChoiceChips
import app.ui2.secondaryTextColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome

/**
 * Zone de capture de l'offre : tant qu'aucune image n'est chargée, une ligne
 * cliquable invite à en choisir une ; sinon l'aperçu s'affiche avec l'état de
 * lecture par l'IA et, hors lecture, l'action pour changer d'image.
 */
@Composable
fun OfferCaptureZone(
    postUi: PostUi,
    isOfferSet: Boolean,
    launcher: OfferCaptureLauncher,
) {
    // Read before branching; accent backs the round badge and the status row, muted shows behind
    // the preview wherever the image does not cover it.
    val accent = accentBackgroundColor
    val muted = mutedBorderColor
    // A null capture means no image has been chosen; any other value goes to AsyncImage unchanged
    // as its model.
    if (postUi.capture == null) {
        // The whole row is the tap target, disabled while aiBusy so no new pick starts during a
        // read; clip comes before clickable so the ripple stays inside the rounded corners.
        Row(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                .clickable(enabled = !postUi.aiBusy) { launcher.pickGallery() }
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(38.dp).clip(CircleShape).background(accent),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Outlined.AutoAwesome, contentDescription = null, modifier = Modifier.size(20.dp), tint = primaryTextColor)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the texts the width left after the 38 dp badge and the 12 dp
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                // Only the wording depends on isOfferSet; both variants open the same gallery
                // picker.
                Text(
                    if (isOfferSet) "Choisir la capture de l'offre" else "Remplir avec une photo",
                    color = PrimaryColor, fontSize = 14.5.sp, fontWeight = FontWeight.SemiBold,
                )
                Text(
                    "Capture ou affiche : l'IA remplit le formulaire, vous relisez.",
                    color = secondaryTextColor, fontSize = 12.5.sp,
                )
            }
        }
    } else {
        // Fit keeps the whole image visible across the full width, with its height capped at 420
        // dp.
        AsyncImage(
            model = postUi.capture,
            contentDescription = "Capture de l'offre",
            modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp).clip(RoundedCornerShape(12.dp))
                .background(muted),
            contentScale = ContentScale.Fit,
        )
        // Ligne de statut IA.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(10.dp)).background(accent)
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Spinner while the AI reads, otherwise the static icon; the text beside it follows
            // the same flag.
            if (postUi.aiBusy) {
                CircularProgressIndicator(color = primaryTextColor, strokeWidth = 2.dp, modifier = Modifier.size(16.dp))
            } else {
                Icon(Icons.Outlined.AutoAwesome, contentDescription = null, modifier = Modifier.size(17.dp), tint = primaryTextColor)
            }
            Spacer(Modifier.width(8.dp))
            // When idle with a null aiHint the text is empty, so the row still shows the icon on
            // its accent background.
            Text(
                text = if (postUi.aiBusy) "L'IA lit l'image…" else postUi.aiHint ?: "",
                color = primaryTextColor, fontSize = 12.5.sp, modifier = Modifier.weight(1f),
            )
        }
        // Hidden during a read, the same rule that disables the empty-state row, so the image
        // cannot be swapped mid-read.
        if (!postUi.aiBusy) {
            Text(
                "Changer d'image", color = OutlineColor, fontWeight = FontWeight.SemiBold, fontSize = 13.5.sp,
                modifier = Modifier.padding(top = 4.dp).clip(RoundedCornerShape(8.dp))
                    .clickable { launcher.pickGallery() }.padding(vertical = 6.dp),
            )
        }
    }
}

/**
 * Durée de vie de l'offre : choix de la durée en jours ; si une date limite est
 * fixée, un encadré rappelle qu'elle l'emporte lorsqu'elle tombe avant.
 */
@Composable
internal fun RenderLifetimeSection(day: PostDraft, vm: PostAdViewModel, isOfferSet: Boolean) {
    // Selection comes from the draft, days = 15 giving "15 jours", and a value other than 7, 15 or
    // 30 matches none of the labels; a tapped label is parsed from its leading number, "30 jours"
    // giving 30L, and an unparsable label returns without calling pickDays.
    ChoiceChips(
        options = listOf("7 jours", "15 jours", "30 jours"),
        selected = "${day.days} jours",
        onSelect = { label ->
            val n = label.substringBefore(" ").toLongOrNull() ?: return@ChoiceChips
            vm.pickDays(n)
        },
    )
    // The deadline counts as set only when positive, and the note appears only for offers; it does
    // not change the chosen number of days.
    if (isOfferSet && day.deadline > 0L) {
        Text(
            text = "Elle s'arrête à la date limite si celle-ci tombe avant.",
            color = secondaryTextColor,
            fontSize = 12.sp,
        )
    }
}
