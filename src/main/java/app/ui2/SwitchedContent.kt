package app.ui2

import app.theme.ThemeColors

/**
 * The kind value selects the content: 0 is the availability row (SwitchedContentUnbuiltCases.kt), and anything else is the
 * submit-button label. The type of state depends on kind: (Boolean) -> Unit for 0, or z0.v0_2
 * holding a PostUi otherwise. Any other type fails the cast at runtime.
 */
class SwitchedContent(
    val kind: Int,
    val state: Any,
    val isEditing: Boolean,
    val isOffer: Boolean) : Function3<Any, z0.f0_2, Int, Unit> {
    override fun invoke(receiver: Any, composer: z0.f0_2, changed: Int) {
        when (this.kind) {
            else -> {
                val uiState = state as z0.v0_2
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Label priority is submitting, then editing, then offer. For example,
                    // submitting while editing shows "Envoi…".
                    val text = if ((uiState.value as PostUi).sending) {
                        "Envoi…"
                    } else if (isEditing) {
                        "Enregistrer les modifications"
                    } else if (isOffer) {
                        "Publier l'offre"
                    } else {
                        "Publier ma demande"
                    }
                    w0.n8_2.b(text, null, 0L, 0L, e3.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                            262078)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
