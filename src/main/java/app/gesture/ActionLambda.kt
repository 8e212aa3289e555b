/*
 * Packs several UI callbacks into one zero-argument function object: the constructor stores a
 * selector and two untyped values, and invoke casts them to the types the chosen branch needs
 * before acting. The branches launch a suspend block in a coroutine scope, open the current
 * profile's route, share a text summary of the profile, compose a verification-request email, or
 * go to the "otp" route. Profile data is read from MonEspaceUiState at call time, either through a
 * Compose State or from the view model's _uiState, so each call sees the latest values.
 */
package app.gesture

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.poster.ShareIntents
import app.poster.ShareTextUtils
import app.profile.MonEspaceUiState
import app.profile.ProfileViewModel2
import app.ui3.ProfileClickAction
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Shared function object; [kind] selects which action [invoke] runs on the two captured values. */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : () -> Any? {

    /**
     * Convenience form for kind 0 that puts the scope first and the block second, the order that
     * branch casts them in.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(0, scope, block)

    override fun invoke(): Any? {
        // Casts are unchecked, so a caller must pair each kind with the argument types and order
        // its branch reads; for example, the state is firstArg for kind 2 but secondArg for kind
        // 3.
        when (kind) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val block = secondArg as suspend () -> Unit
                // The returned Job is discarded, so the call returns at once and the block runs
                // under the scope's context and is cancelled with it.
                scope.launch(start = CoroutineStart.DEFAULT) { block() }
                return Unit
            }
            2 -> {
                val stateRef = firstArg as State<MonEspaceUiState>
                val nav = secondArg as NavHostController
                val state = stateRef.value
                // A blank id such as "" or "  " becomes null, so nothing is recorded and no
                // navigation happens.
                val profileId = state.profileId.takeIf { !it.isBlank() }
                if (profileId != null) {
                    ProfileClickAction.lastId = profileId
                    nav.navigate("profile/$profileId")
                }
                return Unit
            }
            3 -> {
                val ctx = firstArg as ComponentActivity
                val stateRef = secondArg as State<MonEspaceUiState>
                val state = stateRef.value
                // Same blank-id guard as kind 2; district is always passed as an empty string.
                if (state.profileId.isBlank()) return Unit
                ShareIntents.shareText(
                    context = ctx,
                    text = ShareTextUtils.buildShareText(
                        name = state.profileName,
                        metier = state.profileType,
                        district = "",
                        city = state.profileCity,
                        profileId = state.profileId
                    ),
                    subject = null,
                    title = "Partager"
                )
                return Unit
            }
            4 -> {
                val vm = firstArg as ProfileViewModel2
                val act = secondArg as ComponentActivity
                // Clears the linking flag first, so the later read of _uiState.value already
                // includes that change.
                vm._uiState.update { it.copy(isLinkingGoogle = false) }
                val stateRef = vm._uiState.value
                // Falls back to a placeholder when no user is signed in, so the body still has an
                // ID line.
                val userId = vm.auth.currentUser?.uid ?: "inconnu"
                val subject = "Demande de Badge Vérifié — ${stateRef.profileName}"
                val bodyText = "\nBonjour,\n\nJe souhaite obtenir le Badge Vérifié pour mon profil sur Annuaire Pro 242.\n\nMes informations :\n- Nom / Raison sociale : ${stateRef.profileName}\n- Type d'activité      : ${stateRef.profileType}\n- Ville                : ${stateRef.profileCity}\n- ID profil            : $userId\n\nJe suis disponible pour une visite de vérification sur rendez-vous.\nMerci de me contacter pour fixer une date.\n\nCordialement,\n${stateRef.profileName}\n        "
                // Drops the leading empty line and the trailing whitespace-only line; the
                // remaining lines start at column zero, so their text is unchanged.
                val body = bodyText.trimIndent()
                // ACTION_SENDTO with a bare mailto: URI restricts the chooser to apps that handle
                // email.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("verification@badges.example"))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                try {
                    // If no app can take the intent, the exception is caught and turned into a
                    // snackbar message in the UI state instead of propagating.
                    act.startActivity(Intent.createChooser(intent, "Envoyer par"))
                } catch (e: Exception) {
                    Log.e("MonEspaceVM", "Aucun client mail trouvé", e)
                    vm._uiState.update {
                        it.copy(snackMessage = "Aucune application mail trouvée sur cet appareil.")
                    }
                }
                return Unit
            }
            5 -> {
                val vm = firstArg as ProfileViewModel2
                val nav = secondArg as NavHostController
                // Stores the signed-in uid, or null when signed out, in a shared static field
                // before hiding the dialog and navigating.
                AppUtils.cachedTag = vm.auth.currentUser?.uid
                vm._uiState.update { it.copy(showOtpDialog = false) }
                nav.navigate("otp")
                return Unit
            }
            // The other kinds are library internals (ActionLambdaLibraryCases.kt) or use a type
            // that is not in the tree (ActionLambdaUnbuiltCases.kt); nothing in the app builds them.
            else -> throw IllegalStateException("ActionLambda kind $kind is not part of the app")
        }
    }
}
