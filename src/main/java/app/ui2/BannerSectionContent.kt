/*
 * Renders one admin-screen section heading, chosen by case index, with its wording taken from
 * AdminUiState.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.profile.AdminUiState

class BannerSectionContent(
    private val caseIndex: Int,
    private val state: AdminUiState,
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            // Comparing with true makes a null settings object or flag count as auto-approve off.
            0 -> showTitledText(
                title = "Bannières de l'accueil",
                body = if (state.settings?.adsAutoApprove == true)
                    "Publication automatique activée : vous pouvez retirer une bannière à tout moment."
                else "Chaque bannière payée attend votre validation avant d'apparaître.",
            )
            // With three pending appeals, the body reads "3 à trancher" followed by the ordering
            // note.
            1 -> showTitledText(
                title = "Photos « Réalisations » contestées",
                body = if (state.galleryAppeals.isEmpty()) "Aucune contestation en attente."
                else "${state.galleryAppeals.size} à trancher · les plus anciennes d'abord",
            )
            else -> Text(
                if (state.homeDirty) "Enregistrer l'accueil" else "Accueil à jour",
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
