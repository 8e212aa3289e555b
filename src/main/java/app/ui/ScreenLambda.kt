package app.ui

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.capture.BranchLambda
import app.nav3.ContactIntentHandler
import app.nav3.ReportDialog
import app.profile.DiscoverViewModel
import app.profile.rpcCall
import kotlinx.coroutines.launch
import app.ui2.ProfileActionHandler
import app.ui2.ProfileActions
import app.util2.AppUtils
import app.ui2.profileScreen

/**
 * Content of a route inside ScreenFrame, by [kind]: 21 is the public profile (route
 * `profile/{id}`), whose actions go to the edit, claim and profile routes or to the phone, WhatsApp,
 * mail and browser apps.
 */
class ScreenLambda(
    val entry: NavBackStackEntry,
    val navController: NavController,
    val host: ComponentActivity,
    val snackbar: SnackbarHostState,
    val kind: Int,
) : (Composer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                21 -> {
                    val profileId = entry.arguments?.getString("id") ?: ""
                    // The screen's own view model (same back-stack entry), which follows the shown profile.
                    val viewModel: DiscoverViewModel = hiltViewModel()
                    val reportVisible = remember { mutableStateOf(false) }
                    val saving = remember { mutableStateOf(false) }
                    val scope = rememberCoroutineScope()
                    val openProfile: (String) -> Unit = { id -> navController.navigate("profile/${Uri.encode(id)}") }
                    profileScreen(
                        title = profileId,
                        onBack = { navController.popBackStack() },
                        // Following toggles the favourite and the follower count (the server hears of it).
                        onFavorite = { viewModel.ratingFlow.value.profile?.let(viewModel::adjustCount) },
                        onEdit = { navController.navigate("edit_profile") },
                        onNavigate = openProfile,
                        onClaim = { id -> navController.navigate("claim/${Uri.encode(id)}") },
                        // The contact kinds of ContactIntentHandler: call, WhatsApp, mail, else a
                        // web address.
                        onUpdate = { id, type, value ->
                            val handlerKind = when (type) {
                                "call", "phone" -> 3
                                "whatsapp" -> 6
                                "email" -> 7
                                else -> 8
                            }
                            // A call or WhatsApp contact is counted on the profile and on the server (/contact).
                            if (handlerKind == 3 || handlerKind == 6) scope.launch {
                                viewModel.repository.trackInteraction(id, if (handlerKind == 3) "call" else "wa")
                                rpcCall(if (handlerKind == 3) 0 else 2, viewModel, id, "")
                            }
                            ContactIntentHandler(host, handlerKind).invoke(value)
                        },
                        onClose = { navController.popBackStack() },
                        // The profile's card, as its owner set it (field "card"), into the phone's contacts
                        // (CardAction kind 1); once added, the server hears of it (card_contact).
                        onSave = {
                            viewModel.ratingFlow.value.profile?.let { p ->
                                val link = "https://share.example/f/${p.id}"
                                val card = AppUtils.readCardSettings(p.card).toCardContent(p, null, link)
                                CardAction(host, card, p, link, scope, saving, !viewModel.ratingState.value.isPreview, ProfileActionHandler(viewModel, p, 0)).invoke()
                            }
                        },
                        onNearbyClick = openProfile,
                        onReport = { reportVisible.value = true },
                        // The profile's text and public link, through the system's share sheet.
                        onShare = { viewModel.ratingFlow.value.profile?.let { ProfileActions(host, it, 4).invoke() } },
                    )
                    // The report dialog: the chosen reason goes to Firestore `reports`, then a snackbar says how it went.
                    if (reportVisible.value) {
                        ReportDialog({ reportVisible.value = false }) { reason ->
                            BranchLambda(scope, reportVisible, profileId, snackbar, 10).invoke(reason)
                        }
                    }
                }
                else -> throw IllegalStateException("ScreenLambda kind $kind is not part of the app")
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}
