package app.ui2

import androidx.lifecycle.viewModelScope
import app.directory2.UserPost

/**
 * Lance dans le scope du view model l'action sur [contact], avec le drapeau vrai pour kind 0 et faux sinon.
 */
class ContactActionCallback(
    val viewModel: ProfileViewModel,
    val contact: UserPost,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The branches differ only in the flag: true for kind 0, false for every other kind.
            0 -> hf.f0_2.y(viewModel.viewModelScope, null, AsyncActionCoroutine(viewModel, contact, true, null), 3)
            else -> hf.f0_2.y(viewModel.viewModelScope, null, AsyncActionCoroutine(viewModel, contact, false, null), 3)
        }
    }
}
