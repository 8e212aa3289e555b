/*
 * Loads one profile into the view model's ratingState. It works out whether the signed-in user
 * owns it and whether it is shown in preview, refuses hidden profiles to visitors, counts a view
 * for non-owners and adds the user's rating and, when offline, the cache time. A profile id left
 * in LazyInit.pendingProfileId is consumed here and remembered in cachedId. Sponsor refresh and a
 * second anonymous sign-in are launched only after the final state is set. Any failure becomes a
 * French error message in the same state.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.session.LazyInit
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.launch

suspend fun ProfileLoader(
    viewModel: DiscoverViewModel,
    profileId: String
) {
        val state = viewModel.ratingState
        state.value = ProfileUiState(isLoading = true)
        try {
            viewModel.signInAnonymously2()
            val fetchedProfile = viewModel.repository.fetchProfile(profileId)

            val ownerId = fetchedProfile?.ownerId
            val currentUid = viewModel.auth.currentUser?.uid
            // With no signed-in user, or a profile without an owner, isOwner is false.
            val isOwner = currentUid != null && currentUid == ownerId

            // A profile that was just created is opened once in preview mode
            val sessionCreator = LazyInit.pendingProfileId
            // The pending id is cleared, so only this load picks it up; cachedId keeps later loads
            // of the same profile in this view model in preview.
            if (profileId == sessionCreator) {
                viewModel.cachedId = profileId
                LazyInit.pendingProfileId = null
            }

            // An owner in preview is treated as a visitor: isReallyOwner and isPreview are never
            // both true.
            val isPreview = isOwner && viewModel.cachedId == profileId
            val isReallyOwner = isOwner && !isPreview

            // A null profile is not refused here; it reaches the state as profile = null.
            if (fetchedProfile != null && fetchedProfile.isHidden && !isReallyOwner) {
                throw IllegalStateException(
                    if (isPreview) "Votre fiche est masquée : les visiteurs ne la voient pas."
                    else "Cette fiche n’est plus disponible."
                )
            }

            // Owners, including those in preview, add no view; the interaction call is launched
            // without waiting while recordConsult runs inline.
            if (!isOwner && fetchedProfile != null) {
                viewModel.viewModelScope.launch {
                    viewModel.repository.trackInteraction(profileId, "view")
                }
                viewModel.engagement.recordConsult(fetchedProfile)
            }

            val followers = viewModel.fetchRatingStars(profileId)
            // The cached time is looked up only when no network is available, and is null
            // otherwise.
            val maybeFromCache = if (viewModel.repository.isNetworkAvailable()) null
                else viewModel.repository.getCachedAt(profileId)
            state.value = ProfileUiState(
                profile = fetchedProfile,
                isLoading = false,
                isOwner = isReallyOwner,
                isPreview = isPreview,
                userRating = followers,
                offlineSavedAt = maybeFromCache
            )

            if (fetchedProfile != null) {
                // Launched after the state is set, so the screen shows the profile without waiting
                // for these.
                viewModel.viewModelScope.launch { viewModel.refreshSponsorsForProfile(fetchedProfile) }
                viewModel.viewModelScope.launch { viewModel.signInAnonymously2() }
            }
        } catch (e: Exception) {
            val info = (e as? FirebaseFirestoreException)?.code

            val message = when {
                // IllegalStateException messages, such as the hidden-profile ones, are shown as
                // they are; one with a blank message falls through to the generic cases.
                e is IllegalStateException && !e.message.isNullOrBlank() -> e.message!!
                else -> {
                    // Offline is recognised either by the UNAVAILABLE code or by "offline" in the
                    // message, which covers non-Firestore exceptions too.
                    if (info == FirebaseFirestoreException.Code.UNAVAILABLE || e.message?.contains("offline", ignoreCase = true) == true) {
                        "Pas de connexion Internet. Vérifiez votre réseau puis réessayez."
                    } else if (info == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                        "Cette fiche n’est plus disponible."
                    } else {
                        "Impossible d’ouvrir la fiche pour le moment. Réessayez."
                    }
                }
            }
            // The error state carries no profile, so anything shown before is dropped.
            state.value = ProfileUiState(isLoading = false, error = message)
        }
}
