/*
 * Prepares the post-ad form state. It picks a default city from the current location, reads the
 * signed-in user's phone and fetches a sector list sorted by priority and then name. If bannerId
 * matches one of the user's own posts, that post is copied into a PostDraft; otherwise defaults
 * are filled into the current draft. The draft and the categories are then written in a single
 * state update.
 */
package app.ui2

import com.google.firebase.auth.FirebaseAuth
import app.directory2.PostDraft
import app.directory2.JobAlertPrefs
import kotlinx.coroutines.flow.update

class BannerDefaultsLoader(
    private val viewModel: PostAdViewModel,
    private val bannerId: String,
    private val isOffer: Boolean,
    private val actionType: String,
) {
    suspend operator fun invoke() {
        val here = viewModel.locationRepository.location.value
        // The detected city is used only if it exactly equals one of the options; otherwise
        // Brazzaville is used.
        val city = JobAlertPrefs.cityOptions.firstOrNull { it == here.city } ?: "Brazzaville"
        val userPhone = FirebaseAuth.getInstance().currentUser?.phoneNumber.orEmpty()
        // A failed sector fetch gives an empty category list instead of stopping the load.
        val sectors = runCatching { viewModel.categoriesRepository.fetchSectors() }.getOrElse { emptyList() }
            .sortedWith(
                compareBy<SectorCategory>({ it.priority }, { it.name.value }),
            )
        var loaded: PostDraft? = null
        if (bannerId.isNotBlank()) {
            // Only the user's own posts are searched, so an unknown id leaves loaded null and
            // leads to the defaults path.
            val mine = viewModel.jobsRepository.fetchMyPosts().firstOrNull { it.id == bannerId }
            if (mine != null) {
                // authorName is kept only for posts without a linked author profile, and is blank
                // otherwise.
                loaded = PostDraft(
                    id = mine.id, kind = mine.kind, metier = mine.metier, metierLabel = mine.metierLabel,
                    title = mine.title, description = mine.description, city = mine.city, district = mine.district,
                    contract = mine.contract, contactMode = mine.contactMode,
                    phone = mine.phone, email = mine.email,
                    authorName = if (mine.authorProfileId.isBlank()) mine.author else "",
                    image = mine.image, sourceNote = mine.sourceNote, profil = mine.profil,
                    experience = mine.experience, diplome = mine.diplome, salaire = mine.salaire,
                    postes = mine.postes, deadline = mine.deadline, apply = mine.apply,
                )
            }
        }
        // A banner found among the user's posts is used as-is; otherwise the current draft gets defaults.
        viewModel.stateFlow.update {
            val current = it.draft
            // Kind is always overwritten, but the other defaults only fill blanks. For example, an
            // offer with no phone and no email gets contact mode team and keeps an empty phone,
            // while a non-offer with a blank phone gets the account's phone number.
            it.copy(
                draft = loaded ?: current.copy(
                    kind = if (isOffer) "offer" else actionType,
                    city = current.city.ifBlank { city },
                    contactMode = if (isOffer && current.phone.isBlank() && current.email.isBlank()) "team"
                    else current.contactMode,
                    phone = current.phone.ifBlank { if (isOffer) "" else userPhone },
                ),
                categories = sectors,
            )
        }
    }
}
