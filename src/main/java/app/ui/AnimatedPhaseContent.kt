package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

/** Contenu de l'étape [page] : les étapes 0 et 1 ont chacune leur écran, les autres n'affichent rien. */
@Composable
fun AnimatedContentScope.AnimatedPhaseContent(
    page: Int,
    expanded: Boolean,
    whatsApp: String,
    onContinue: () -> Unit,
    code: String,
    label: String,
    onSend: (String) -> Unit,
    onCancel: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Any page other than 0 or 1 emits nothing, so the animated slot stays empty.
    when (page) {
        0 -> NumberStep(expanded, whatsApp, onContinue)
        1 -> CodeStep(code, label, onSend, onCancel, onDismiss)
    }
}
