package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.directory2.BoostSettings
import app.directory2.ProfileRequest
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.profile.JobsViewModel
import app.theme.Border
import app.theme.Primary
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Other contents of the ScreenContent lambda group, built by factory functions of the same name.

/**
 * The pricing card at the top of the BOOSTS (kind 3) and ADS (kind 10) lists; the ADS one also
 * tells whether ads are approved automatically. config/boost is read-only here.
 */
fun ScreenContent(settings: BoostSettings, viewModel: DashboardViewModel2, state: AdminUiState, kind: Int): @Composable LazyItemScope.() -> Unit = {
    AdminItemCard {
        Text("Tarifs", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        if (kind == 10) {
            Text("Publicit\u00e9 : ${settings.adPricePerDay} FCFA/jour \u00b7 ${settings.maxDays} jours max", color = TextSecondary, fontSize = 13.sp)
            Text("Publicit\u00e9s valid\u00e9es automatiquement : " + if (settings.adsAutoApprove) "oui" else "non", color = TextSecondary, fontSize = 13.sp)
        } else {
            Text("Boost : ${settings.boostPricePerDay} FCFA/jour \u00b7 ${settings.maxDays} jours max", color = TextSecondary, fontSize = 13.sp)
        }
        if (state.busy) Text("Mise \u00e0 jour\u2026", color = Primary, fontSize = 13.sp)
    }
}

/**
 * A request addressed to a profile (profile_requests), inside ReportSheet's card: who, what, the
 * contact, and actions to open the profile or close the request.
 */
fun ScreenContent(request: ProfileRequest, onOpenProfile: (String) -> Unit, viewModel: JobsViewModel, kind: Int): @Composable ColumnScope.() -> Unit = {
    Text(request.profileName.ifBlank { request.profileId }, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Text(request.kind + (request.createdAt?.let { " \u00b7 " + SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(it) } ?: ""), color = TextSecondary, fontSize = 13.sp)
    if (request.message.isNotBlank()) Text(request.message, color = TextPrimary, fontSize = 14.sp)
    if (request.contact.isNotBlank()) Text("Contact : ${request.contact}", color = TextSecondary, fontSize = 13.sp)
    Text("Statut : ${request.status}", color = TextSecondary, fontSize = 13.sp)
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        TextButton(onClick = app.ui2.StringPropertyAction(onOpenProfile, request, 0) as () -> Unit) { Text("Voir la fiche", color = Primary) }
        if (request.status != "done") {
            TextButton(onClick = { viewModel.closeRequest(request) }) { Text("Marquer trait\u00e9e", color = Primary) }
            // Hides an imported profile, closes the request and blocklists its phone (ViewModelAction kind 5).
            TextButton(onClick = { viewModel.viewModelScope.launch { app.profile.ViewModelAction(5, request, null, viewModel)(this) } }) { Text("Masquer la fiche", color = Primary) }
        }
    }
}

/** Sets the request's status to done, then reloads the requests; a failure shows in the banner. */
private fun JobsViewModel.closeRequest(request: ProfileRequest) {
    viewModelScope.launch {
        try {
            repo.updateRequestStatus(request, "done")
            val requests = repo.getRecentRequests()
            mutableUiState.update { it.copy(requests = requests) }
        } catch (e: Exception) {
            mutableUiState.update { it.copy(message = e.message ?: "Mise \u00e0 jour impossible.") }
        }
    }
}

@Composable
private fun AdminItemCard(content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        Modifier.fillMaxWidth().clip(shape).background(White).border(1.dp, Border, shape).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) { content() }
}
