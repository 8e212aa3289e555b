/*
 * Renders a card that shows one moderation decision on a user's content item, and lets the user
 * write and send one contest message when the item is removed. The status string picks a ModStatus
 * bundle of icon, accent colour, background and title. Any status other than "contested", "upheld"
 * or "restored" gets the removed styling. The accent then tints the header icon and the card
 * border. Under the header, the optional image, reason, user message and admin note each appear
 * only when non-blank. The contest draft and the expanded flag are local state tied to the
 * moderation id, and the typed text only leaves the card through onContest.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.directory2.PhotoModeration
import coil.compose.AsyncImage
import app.theme.AppColors

/**
 * The "upheld" branch and the removed/fallback branch share these two colours, so those cards
 * differ only by icon and title.
 */
val NoticeTextColor = Color(0xFFB42318)
val NoticeBackgroundColor = Color(0xFFFDECEA)

/**
 * Affiche le statut de modération d'un élément de la fiche utilisateur.
 *
 *  - removed   : élément retiré → message + bouton Contester
 *  - contested : contestation envoyée, en attente d'examen
 *  - upheld    : retrait confirmé par l'administrateur
 *  - restored  : élément rétabli après vérification
 *
 * @param m          Modération à afficher.
 * @param onContest  Appelé avec le message quand l'utilisateur envoie sa contestation.
 */
@Composable
fun ModerationStatusCard(
    m: PhotoModeration,
    onContest: (message: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keying remember on m.id resets both the draft and the expanded flag to empty and collapsed
    // when the card is given a different moderation. This stops a half-typed contest from carrying
    // over to another item that reuses the same composition slot.
    var contestMessage by remember(m.id) { mutableStateOf("") }
    var isExpanded by remember(m.id) { mutableStateOf(false) }

    // Couleurs et contenu selon le statut
    val status = when (m.status) {
        "contested" -> ModStatus(
            icon = u0.m_2.g(),
            accent = AppColors.ContestedAccent,
            background = AppColors.ContestedBackground,
            title = "Contestation envoyée : l’administrateur va examiner votre ${m.getKindLabel()}.",
        )
        "upheld" -> ModStatus(
            icon = u0.l_2.d(),
            accent = NoticeTextColor,
            background = NoticeBackgroundColor,
            title = "Retrait confirmé par l’administrateur : choisissez une autre ${m.getKindLabel()}.",
        )
        "restored" -> ModStatus(
            icon = kg.d_2.n(),
            accent = AppColors.RestoredAccent,
            background = AppColors.RestoredBackground,
            title = "Votre ${m.getKindLabel()} a été rétablie après vérification.",
        )
        // "removed" et tout autre statut
        else -> ModStatus(
            icon = u0.i_2.G(),
            accent = NoticeTextColor,
            background = NoticeBackgroundColor,
            title = "Votre ${m.getKindLabel()} a été retirée de votre fiche.",
        )
    }

    // The clip gives the white background its 18dp rounded corners. The border is drawn with the
    // accent at 35% alpha, and the padding comes after the border, so the content sits 14dp inside
    // the outline.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White, RectangleShape)
            .border(1.5.dp, status.accent.copy(alpha = 0.35f), RoundedCornerShape(18.dp))
            .padding(14.dp),
    ) {
        // ── En-tête ─────────────────────────────────────────────────────────
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null because the title next to the icon already states
            // the status.
            Icon(
                imageVector = status.icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = status.accent,
            )
            // A weight of 1f lets the title take the remaining width and wrap onto more lines, so
            // the 22dp icon keeps its size.
            Text(
                text = status.title,
                modifier = Modifier.weight(1f),
                color = AppColors.TextPrimary,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // ── Image retirée (si URL disponible) ────────────────────────────
            if (!m.getSafeImageUrl().isBlank()) {
                // The image is cropped to fill a 64dp square with rounded corners. The placeholder
                // colour shows wherever the image has not drawn.
                AsyncImage(
                    model = m.getSafeImageUrl(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.ImagePlaceholder, RectangleShape),
                    contentScale = ContentScale.Crop,
                )
            }

            // Weighted so the text column fills the space beside the 64dp image, or the whole row
            // width when no image is shown.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // ── Message admin ────────────────────────────────────────────
                if (!m.reason.isBlank()) {
                    // Blank or whitespace-only reasons are skipped, so no bare "Motif :" label
                    // ever shows.
                    Text(
                        text = "Motif : ${m.reason}",
                        color = AppColors.TextSecondary,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                }

                // ── Contre-message (contested) ───────────────────────────────
                if (!m.contestMessage.isBlank()) {
                    // Shown for any status whose contest message is non-blank, not only for
                    // "contested".
                    Text(
                        text = "Votre message : « ${m.contestMessage} »",
                        color = AppColors.TextMuted,
                        fontSize = 12.5.sp,
                        lineHeight = 17.sp,
                    )
                }

                // ── Réponse de l'admin ───────────────────────────────────────
                if (!m.adminNote.isBlank()) {
                    // The admin reply appears only when the admin note has non-whitespace text.
                    Text(
                        text = "Réponse de l’administrateur : ${m.adminNote}",
                        color = AppColors.TextSecondary,
                        fontSize = 12.5.sp,
                        lineHeight = 17.sp,
                    )
                }
            }
        }

        // ── Indication contestation (removed seulement) ──────────────────────
        if (m.status == "removed") {
            // The check is for exactly "removed". An unknown status gets the removed look but no
            // contest controls. When collapsed, the card shows the hint and a button that opens
            // the editor. When expanded, it shows the text field and the send and cancel actions.
            if (!isExpanded) {
                Text(
                    text = "Vous pouvez la remplacer dans « Modifier ma fiche », ou contester si c’est une erreur.",
                    color = AppColors.TextMuted,
                    fontSize = 12.5.sp,
                    lineHeight = 17.sp,
                )
                TextButton(onClick = { isExpanded = true }) {
                    Text("⚖️  Contester cette décision", fontSize = 12.5.sp)
                }
            } else {
                OutlinedTextField(
                    value = contestMessage,
                    onValueChange = { contestMessage = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Expliquez pourquoi votre contenu ne viole pas les règles…") },
                    minLines = 3,
                    shape = RoundedCornerShape(14.dp),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Sending passes the raw draft, without trimming, to onContest and then
                    // collapses the editor. The draft is kept, so reopening it shows the same text
                    // until m.id changes. The button is disabled for whitespace-only input, so a
                    // message like "   " cannot be sent.
                    Button(
                        onClick = {
                            onContest(contestMessage)
                            isExpanded = false
                        },
                        enabled = !contestMessage.isBlank(),
                        shape = RoundedCornerShape(999.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.ButtonPrimary),
                    ) {
                        Text("Envoyer la contestation", fontSize = 13.sp)
                    }
                    // Cancel only collapses the editor. The typed draft stays in state.
                    TextButton(onClick = { isExpanded = false }) {
                        Text("Annuler", fontSize = 13.sp, color = AppColors.TextMuted)
                    }
                }
                Spacer(Modifier.height(2.dp))
                // The card only shows this one-time rule as text. Once the status is no longer
                // "removed", this whole block disappears, including the button that reopens it.
                Text(
                    text = "Vous ne pouvez contester qu’une seule fois.",
                    color = AppColors.TextMuted,
                    fontSize = 11.5.sp,
                )
            }
        }
    }
}
