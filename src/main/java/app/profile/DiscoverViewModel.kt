package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.directory2.ApiService
import app.directory2.LocationRepository
import app.directory2.PaidAdCache
import app.directory2.ProfileRepository
import app.directory2.ProfileRepository2
import app.engagement.EngagementStore
import app.engagement.ExposureTracker
import app.database.UserLocation
import app.update.ReviewPrompter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

class DiscoverViewModel(
    val repository: ProfileRepository2,
    val engagement: EngagementStore,
    locationRepository: LocationRepository,
    internal val directory: ProfileRepository,
    @JvmField val exposure: ExposureTracker,
    internal val ads: PaidAdCache,
    val inbox: ApiService,
    val reviewPrompter: ReviewPrompter,
) : ViewModel() {

    var cachedId: String? = null
    val engagementState = engagement.favorites
    val location: StateFlow<UserLocation> = locationRepository.locationFlow

    val auth = FirebaseAuth.getInstance()
    val firestore = FirebaseFirestore.getInstance()

    /** Note (étoiles) donnée par l'utilisateur courant à ce profil ; 0 si absente ou en cas d'erreur. */
    suspend fun fetchRatingStars(profileId: String): Int {
        // Without a signed-in user there is no rating document to read, so 0 is returned.
        val uid = auth.currentUser?.uid ?: return 0
        // A missing stars field also gives 0; only Exception is caught, not other Throwables.
        return try {
            (firestore.collection("profiles").document(profileId)
                .collection("ratings").document(uid).get().await()
                .getLong("stars") ?: 0L).toInt()
        } catch (e: Exception) { 0 }
    }

    val ratingState = MutableStateFlow(ProfileUiState())
    val ratingFlow = ratingState.asStateFlow()

    suspend fun signInAnonymously2() {
        if (auth.currentUser == null) {
            // A failed sign-in is swallowed and leaves currentUser null.
            try { auth.signInAnonymously().await() } catch (e: Exception) { }
        }
    }

    /** Valeur lue via le service ; null en cas d'échec. */
    suspend fun fetchValue(key: String): String? =
        runCatching { inbox.getCardCount(key) }.getOrNull()

    /** Bascule le favori et ajuste le compteur local (+/-1, jamais négatif). */
    fun adjustCount(p: Profile) {
        // The returned flag picks the direction: true adds one follower, false removes one.
        val nowLiked = engagement.toggleFavorite(p)
        // met à jour le compteur local affiché tout de suite
        val followers = ratingState.value.followers
        // With no follower count yet, only the favorite toggles and the counter stays null.
        if (followers != null) {
            // Example: 0 followers and an unlike gives -1, which is clamped to 0.
            val count = followers + if (nowLiked) 1 else -1
            ratingState.value = ratingState.value.copy(followers = count.coerceAtLeast(0))
        }
    }

    /** Loads the profile [profileId] into [ratingState] (see ProfileLoader). */
    fun profileLoad(profileId: String) {
        viewModelScope.launch { ProfileLoader(this@DiscoverViewModel, profileId) }
    }

    /** Forgets the rating message once it has been shown. */
    fun profileClearRatingMessage() {
        ratingState.value = ratingState.value.copy(ratingMessage = null)
    }
}
