/*
 * Turns a profile screen event into a discovery view model action. With kind 0 the value is a card
 * action name; with any other kind it is a star rating.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.profile.DiscoverViewModel
import app.profile.RatingSubmitCoroutine
import app.profile.rpcCall
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.launch

internal class ProfileActionHandler(
    private val viewModel: DiscoverViewModel,
    private val profile: Profile,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val action = value as String
                val id = profile.id
                // Only these three card actions are sent, through rpcCall kind 1, and nothing is
                // sent in preview mode. Other action names are ignored.
                if (action in listOf("card_dl", "card_contact", "card_send")) {
                    if (!viewModel.ratingState.value.isPreview) {
                        viewModel.viewModelScope.launch {
                            rpcCall(1, viewModel, id, action)
                        }
                    }
                }
            }
            else -> {
                val rating = value as Int
                val id = profile.id
                val state = viewModel.ratingState
                // Ratings outside 1..5, such as 0 or 6, are dropped without any message.
                if (rating in 1..5) {
                    val user = viewModel.auth.currentUser
                    if (user != null && !user.isAnonymous) {
                        // A signed-in, non-anonymous user who is neither the owner nor in preview
                        // submits the rating with their uid. An owner or a preview gets the
                        // own-profile message, and anyone else gets the sign-in prompt.
                        if (!state.value.isOwner && !state.value.isPreview) {
                            val uid = user.uid
                            viewModel.viewModelScope.launch {
                                RatingSubmitCoroutine().submitRating(rating, id, uid, viewModel)
                            }
                        } else {
                            state.value = state.value.copy(ratingMessage = "Vous ne pouvez pas noter votre propre fiche.")
                        }
                    } else {
                        state.value = state.value.copy(ratingMessage = "Connectez-vous dans Mon Espace pour noter ce profil.")
                    }
                }
            }
        }
    }
}
