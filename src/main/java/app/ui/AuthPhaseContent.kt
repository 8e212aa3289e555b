/*
 * Maps each AuthPhase value to one screen inside an AnimatedContentScope, passing the caller's
 * state and callbacks straight through. Most phases get their own composable, while timeout,
 * review and refusal share PhaseNotice with different texts and button actions. Which callback
 * each button fires is decided here, so changing an action means editing this mapping.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.profile.AuthPhase
import app.profile.AuthState

/**
 * Affiche le contenu selon la [AuthPhase] courante : formulaire, étapes intermédiaires
 * ou écran de résultat.
 */
@Composable
fun AnimatedContentScope.AuthPhaseContent(
    phase: AuthPhase,
    stateRef: AuthState,
    ui: AuthUiConfig,
    onCancel: () -> Unit,
    onRestart: () -> Unit,
    onRetry: () -> Unit,
    onHelp: () -> Unit,
    phoneHandler: ie.j_2<*, *>,
    onSubmit: (String, String) -> Unit,
    onOpenWhatsApp: () -> Unit,
    onChangeNumber: () -> Unit,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    callbacks: AuthCallbacks,
    onDismiss: () -> Unit,
) {
    when (phase) {
        AuthPhase.FORM -> PhoneForm(stateRef, ui, onCancel, onRestart, onRetry, onHelp, phoneHandler, onSubmit)
        // This phase gets only the phone number and the service number, not the whole state.
        AuthPhase.PREPARING -> PreparingMessage(stateRef.phoneNumber, ui.serviceNumber)
        AuthPhase.AWAITING -> AwaitingMessage(stateRef, onOpenWhatsApp, onChangeNumber)
        AuthPhase.PROMPT -> OpenWhatsAppPrompt(onHelp, onOpenWhatsApp, onChangeNumber)
        AuthPhase.CHECKING -> CheckingMessage(stateRef, onChangeNumber)
        // The secondary "Annuler" button leads to onChangeNumber here, not to onCancel.
        AuthPhase.TIMEOUT -> PhaseNotice(
            u0.e_2.p(),
            "Délai dépassé",
            "Le message n'est pas arrivé dans les 5 minutes. Recommencez : c'est rapide.",
            "Recommencer",
            onRestart,
            "Annuler",
            onChangeNumber,
        )
        AuthPhase.CONFIRM -> ConfirmAccount(stateRef, onConfirm, onDecline)
        // A null secondary label and an empty lambda leave "Compris" (onCancel) as the only
        // action.
        AuthPhase.REVIEW -> PhaseNotice(
            u0.d_2.n(),
            "Vérification par l'équipe",
            "Ce numéro a peut-être changé de titulaire. Pour protéger le compte, notre équipe vérifie la demande et vous recontacte sur WhatsApp. En attendant, vous pouvez vous connecter avec Google.",
            "Compris",
            onCancel,
            null,
            {},
        )
        // The body text comes from stateRef.refusalMessage instead of a fixed string.
        AuthPhase.REFUSED -> PhaseNotice(
            u0.d_2.n(),
            "Impossible pour ce numéro",
            stateRef.refusalMessage,
            "Réessayer avec un autre WhatsApp",
            onChangeNumber,
            "Annuler",
            onCancel,
        )
        // This is the only branch that receives callbacks and onDismiss.
        AuthPhase.VERIFIED -> VerifiedContent(stateRef, ui, callbacks, onDismiss)
    }
}
