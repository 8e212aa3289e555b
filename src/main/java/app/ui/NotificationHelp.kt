package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.TextPrimary
import app.theme.TextSecondary
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

/**
 * The block under the inbox's top bar: what lands in the inbox and how to get more of it, then the
 * notification preferences, each switch a [ToggleSettingAction] (saved and sent by updatePrefs).
 */
@Composable
fun NotificationHelp(viewModel: SyncViewModel = koinViewModel()) {
    val settings = viewModel.sync.prefsFlow.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Vos notifications", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Les fiches que vous suivez (\u2665 ou note de 4 ou 5 étoiles) vous signalent ici leurs " +
                "nouveautés : horaires, photos, gardes, offres d'emploi. Appuyez longuement sur une " +
                "notification pour la masquer ou ne plus suivre la fiche.",
            color = TextSecondary,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
        val prefs = settings.value
        // The index is ToggleSettingAction's: 3 activity, 4 nouveautes, 5 tendances, 1 systeme, 2 proximite, 0 followedOnly.
        listOf(
            Triple("Activité de ma fiche", prefs.activity, 3),
            Triple("Nouveautés des fiches suivies", prefs.nouveautes, 4),
            Triple("Tendances et conseils", prefs.tendances, 5),
            Triple("Infos de l'équipe", prefs.systeme, 1),
            Triple("Nouvelles fiches près de chez moi", prefs.proximite, 2),
            Triple("Seulement les fiches que je suis", prefs.followedOnly, 0),
        ).forEach { (label, checked, index) ->
            // The whole row toggles its switch.
            Row(Modifier.toggleable(checked) { ToggleSettingAction(viewModel, settings, index).invoke(it) }, verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), color = TextPrimary, fontSize = 13.sp)
                Switch(checked = checked, onCheckedChange = null)
            }
        }
    }
}
