/*
 * Draws the account tab. It shows a spinner while loading, Google and WhatsApp sign-in buttons
 * when signed out, and otherwise the profile, its counts and its shortcuts. The nav graph calls
 * AccountScreen with untyped arguments, and AccountScreen runs AccountSpace with the composer it
 * is given. AccountSpace reads AuthViewModel's uiState, the unread inbox count and the followed
 * profiles. It writes back into _uiState to raise or clear the snackbar message, the badge dialog
 * and the reauth dialog, so every dialog and message is driven by that one state.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.gesture.ActionLambda
import app.nav3.BadgeDialogContent
import app.nav.NavRouteAction
import app.nav3.RefreshCoroutine
import app.profile.AuthViewModel
import app.profile.ViewModelAction
import app.ui.rememberGoogleSignIn
import app.profile.LocationViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Route body of "mon_espace" (BranchLambda case 11), invoked with (AnimatedContentScope,
 * NavBackStackEntry, Composer, changed). It holds what the account space needs: the Google
 * sign-in client, the activity, the app's snackbar host and the NavController, and draws the
 * account space from profile/AuthViewModel (VM 22).
 */
class AccountScreen(
    val account: GoogleSignInClient,
    val activity: ComponentActivity,
    val messages: SnackbarHostState,
    val navController: NavController,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Only the composer is used; the animation scope, the back-stack entry and the changed mask
     * are ignored.
     */
    override fun invoke(anim: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        // At runtime a @Composable () -> Unit lambda is a (Composer, Int) -> Unit function, so the
        // cast lets this plain invoke run it with the host's composer, passing 1 as the changed
        // mask.
        val content: @Composable () -> Unit = { AccountSpace(this) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}

/** Mon espace: the sign-in choices, else the account, its profile, its counts and its shortcuts. */
@Composable
private fun AccountSpace(screen: AccountScreen, viewModel: AuthViewModel = hiltViewModel()) {
    // The State object is kept alongside its value because two actions below receive uiState
    // itself rather than a snapshot.
    val uiState = viewModel.uiState.collectAsState()
    val ui by uiState
    val unread by viewModel.inboxRepo.local.stateFlow.collectAsState()
    val followed by hiltViewModel<LocationViewModel>().engagement.favorites.collectAsState()
    val scope = rememberCoroutineScope()
    // This cast throws ClassCastException if the screen was built with a NavController that is not
    // a NavHostController.
    val nav = screen.navController as NavHostController
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) { (RefreshCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Any?)(this) }
    // Clearing snackMessage after showing it resets the key to null, so the same text set again
    // later restarts the effect and shows again.
    LaunchedEffect(ui.snackMessage) {
        ui.snackMessage?.let { screen.messages.showSnackbar(it); viewModel._uiState.update { s -> s.copy(snackMessage = null) } }
    }
    // Messages from both Google sign-in helpers go through snackMessage, so they are shown by the
    // effect above.
    val showMessage: (String) -> Unit = { text -> viewModel._uiState.update { it.copy(snackMessage = text) } }
    val googleSignIn = rememberGoogleSignIn(onToken = viewModel::signInWithToken, onMessage = showMessage)
    // With no current user the token is dropped. The launch uses the composition's scope, so it is
    // cancelled if AccountSpace leaves composition.
    val reauth = rememberGoogleSignIn(onToken = { token ->
        viewModel.auth.currentUser?.let { user -> scope.launch { ViewModelAction(10, token, user, viewModel)(this) } }
    }, onMessage = showMessage)
    // The Int picks the destination inside NavRouteAction; a new NavRouteAction is built for each
    // click.
    val go: (Int) -> Unit = { kind -> NavRouteAction(nav, kind)() }
    val closeBadge = { viewModel._uiState.update { it.copy(showBadgeInfoDialog = false) } }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("Mon espace", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // isLoading is tested first, so the spinner replaces both the signed-out and signed-in
        // views.
        when {
            ui.isLoading -> CircularProgressIndicator(Modifier.padding(24.dp))
            !ui.isLoggedIn -> {
                Text("Connectez-vous pour gérer votre fiche, vos messages et vos annonces.", Modifier.padding(vertical = 12.dp))
                Button(googleSignIn) { Text("Se connecter avec Google") }
                Button({ ActionLambda(5, viewModel, nav)() }) { Text("Se connecter avec WhatsApp") }
            }
            else -> {
                Text(ui.profileName, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 12.dp))
                if (ui.accountPhone.isNotBlank()) Text(ui.accountPhone)
                if (ui.hasProfile) {
                    // Blank parts are dropped before joining. For example, type "Plombier" with a
                    // blank city shows just "Plombier", with no stray separator.
                    Text(listOf(ui.profileType, ui.profileCity).filter { it.isNotBlank() }.joinToString(" · "))
                    if (ui.isVerified) Text("Badge vérifié ✓")
                    if (ui.isSponsored) Text("Fiche sponsorisée")
                    Text("${ui.totalViews} vues · ${ui.totalCalls} appels · ${ui.totalWA} WhatsApp · ${ui.followers} abonnés")
                    TextButton({ ActionLambda(2, uiState, nav)() }) { Text("Voir ma fiche") }
                    TextButton({ ActionLambda(3, screen.activity, uiState)() }) { Text("Partager ma fiche") }
                    TextButton({ go(17) }) { Text("Modifier ma fiche") }
                    TextButton({ go(7) }) { Text("Mes statistiques") }
                    TextButton({ go(6) }) { Text("Ma carte de visite") }
                    TextButton({ go(3) }) { Text("Booster ma fiche") }
                    TextButton({ go(4) }) { Text("Publicité sponsorisée") }
                    // The button only sets showBadgeInfoDialog; the dialog itself is drawn after
                    // the Column.
                    if (!ui.isVerified) TextButton({ viewModel._uiState.update { it.copy(showBadgeInfoDialog = true) } }) { Text("Obtenir le badge vérifié") }
                } else {
                    TextButton({ nav.navigate("create_profile") }) { Text("Créer ma fiche") }
                }
                // An unread count of 3 gives "Messages (3 non lus)"; 0 gives plain "Messages".
                TextButton({ go(9) }) { Text(if (unread > 0) "Messages ($unread non lus)" else "Messages") }
                TextButton({ go(12) }) { Text("Mes annonces") }
                TextButton({ go(11) }) { Text("Alertes emploi") }
                TextButton({ go(5) }) { Text("Mes paiements") }
                TextButton({ go(15) }) { Text("Changer de numéro") }
                if (ui.adminRole != null) TextButton({ go(13) }) { Text("Administration") }
                if (followed.isNotEmpty()) {
                    Text("Fiches suivies", fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 12.dp))
                    followed.forEach { p -> TextButton({ nav.navigate("profile/${p.id}") }) { Text("${p.name} · ${p.city}") } }
                }
                // Signs out of the auth instance and the Google client, then reloads the account
                // state so the view can return to the sign-in choices.
                TextButton({
                    viewModel.auth.signOut()
                    screen.account.signOut()
                    viewModel.loadAccountState()
                }) { Text("Se déconnecter") }
            }
        }
        // Help and About sit outside the when, so they appear while loading, signed out and signed
        // in.
        TextButton({ go(10) }) { Text("Aide") }
        TextButton({ go(8) }) { Text("À propos") }
    }
    // Dismissing the dialog and both of its buttons clear showBadgeInfoDialog. The confirm button
    // clears it first and then runs action 4 with the activity.
    if (ui.showBadgeInfoDialog) Dialog({ closeBadge() }) {
        BadgeDialogContent({ closeBadge() }, { closeBadge(); ActionLambda(4, viewModel, screen.activity)() })(currentComposer, 0)
    }
    // Dismissing only clears reauthNeeded. Confirming starts a Google sign-in whose token is
    // handled by reauth above.
    if (ui.reauthNeeded) AlertDialog(
        onDismissRequest = { viewModel._uiState.update { it.copy(reauthNeeded = false) } },
        confirmButton = { Button(reauth) { Text("Se reconnecter avec Google") } },
        text = { Text("Reconnectez-vous pour continuer.") },
    )
}
