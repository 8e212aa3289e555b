package app.capture

import app.directory2.GalleryRepository
import app.profile.WishlistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Loads the gallery of [profileId] into [manager]'s state (ProfileSelectJob's load): for its owner
 * ([owner] true) every slot, refused and pending ones too; for a visitor the approved photos only.
 */
class ProfileLoadBlock(
    private val profileId: String,
    private val manager: WishlistViewModel,
    private val owner: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val photos = try {
            if (owner) {
                GalleryRepository.profileGalleryRef(profileId).get().await().documents
                    .mapNotNull { GalleryRepository.parseItem(it) }
                    .sortedBy { GalleryRepository.SLOTS.indexOf(it.slot) }
            } else manager.repo.listApprovedItems(profileId)
        } catch (e: Exception) {
            manager._state.update { it.copy(error = "Galerie indisponible : vérifiez votre connexion.") }
            return
        }
        manager._state.update { it.copy(photos = photos) }
    }
}
