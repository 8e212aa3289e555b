package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.capture.ProfileActions
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.profile.AppSuspendLambda
import app.profile.AuthPhase
import app.profile.CreateProfileViewModel
import app.ui.OnVisible
import app.whatsapp.PendingPurpose
import app.whatsapp.WhatsAppSupport
import app.profile.HealthViewModel
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppColors
import app.ui.ScreenTopBar
import com.google.firebase.auth.FirebaseAuth

/**
 * Route `claim/{profileId}` in the compiled form ProfileGateHandler calls: the owner of an existing
 * listing asks to take it over. Once the user's WhatsApp has confirmed the number, the request
 * goes to `profile_requests` (status "pending") with that number, then
 * [onSubmitted] leads to Mon espace; [onBack] leaves without sending. The listing is read through
 * the view model (a null one takes the screen's default, hiltViewModel()).
 */
@Suppress("UNUSED_PARAMETER")
internal fun ClaimScreen(
    profileId: String,
    onSubmitted: () -> Unit,
    onBack: () -> Unit,
    viewModel: HealthViewModel?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) ClaimContent(profileId, onSubmitted, onBack) else ClaimContent(profileId, onSubmitted, onBack, viewModel)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

@Composable
private fun ClaimContent(profileId: String, onSubmitted: () -> Unit, onBack: () -> Unit, viewModel: HealthViewModel = hiltViewModel()) {
    val loaded by viewModel.uiFlow.collectAsState()
    // The load (AppSuspendLambda case 0) fills the name or the error and leaves the flag as it was.
    val state = loaded.copy(loading = loaded.profileName.isBlank() && loaded.error == null)
    var message by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The WhatsApp check of the claim: a verification for this listing, kept as the view model's controller.
    val check = remember(profileId) {
        CreateProfileViewModel(viewModel.viewModelScope, viewModel.waRepository, PendingPurpose.CLAIM, profileId).also { viewModel.controller = it }
    }
    val checked by check.state.collectAsState()
    val sending = checked.step != AuthPhase.INTRO
    OnVisible { check.setVisible(it) }
    // The listing's name, first category and city, read once per profile id.
    LaunchedEffect(profileId) { AppSuspendLambda(0, viewModel, profileId).invoke(this) }
    // Once the user's WhatsApp confirmed the number, the claim goes to the team with it.
    LaunchedEffect(checked.step) {
        if (checked.step != AuthPhase.SUCCESS) return@LaunchedEffect
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        ProfileActions().submitClaim(profileId, state.profileName, message.trim(), checked.phone.orEmpty(), uid)
        check.onSubmitted()
        onSubmitted()
    }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        ScreenTopBar(title = "C'est mon entreprise", onBack = onBack, subtitle = "Demande de reprise de la fiche")
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (state.loading) {
                CircularProgressIndicator(color = AppColors.primary)
                return@Column
            }
            state.error?.let { Text(it, color = AppColors.gray600) }
            if (state.profileName.isNotBlank()) {
                Text(state.profileName, color = AppColors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text(
                    listOf(state.profileCategory, state.profileCity).filter { it.isNotBlank() }.joinToString(" · "),
                    color = AppColors.gray600, fontSize = 13.sp,
                )
            }
            Text(
                "L'équipe vérifie que vous êtes bien le responsable, puis vous confie la gestion de la fiche.",
                color = AppColors.gray600, fontSize = 13.sp,
            )
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Message à l'équipe (facultatif)") },
                minLines = 3,
            )
            checked.error?.let { Text(it, color = AppColors.gray600) }
            Button(
                // The number is confirmed by a WhatsApp message from it, as at login.
                onClick = { check.tryOpenLink { link -> WhatsAppSupport.sendLink(context, link) } },
                enabled = !sending && state.error == null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(if (sending) "En attente de votre message WhatsApp…" else "Envoyer la demande")
            }
        }
    }
}
