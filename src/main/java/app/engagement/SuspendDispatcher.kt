/*
 * Routes each value collected from a flow to an owner object, picking the branch by the integer
 * kind fixed at construction and casting both owner and value to the types that branch expects.
 * Most branches write a new copy of the owner's state into its state flow, several through
 * compare-and-set retry loops so a concurrent write is not overwritten. The others call methods on
 * the owner. Kind 8 also restarts the AI check for stalled pending gallery photos through
 * queueUpload, launched in the view model's scope. A kind with no branch throws.
 */
package app.engagement

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.database.UserLocation
import app.directory2.AiChecker
import app.directory2.GalleryPhoto
import app.directory2.HomeConfig
import app.directory2.RequestUpdate
import app.offline.OfflineKeeper
import app.profile.DirectoryViewModel
import app.profile.HomeViewModel2
import app.profile.LocationSearchViewModel
import app.profile.LocationViewModel
import app.profile.HomeViewModel3 as ProfileFetcher
import app.profile.PromoViewModel
import app.profile.WishlistViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Owner and kind decide every cast in emit, so an owner or value of another type for that kind
 * fails with ClassCastException when the value arrives.
 */
class SuspendDispatcher(owner: Any?, kind: Int) : FlowCollector<Any?> {
    private val owner: Any?
    private val kind: Int

    /**
     * Takes a scope but passes only owner and kind on to the primary constructor.
     */
    constructor(scope: CoroutineScope, owner: Any?, kind: Int) : this(owner, kind)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The pair holds an id and the wanted favourite flag.
                setFavorite(value as Pair<String, Boolean>)
            }
            1 -> {
                refreshOldEntries(value as List<String>)
            }
            5 -> {
                val requestUpdate = value as RequestUpdate
                val promoViewModel = owner as PromoViewModel
                val stateFlow = promoViewModel._uiState
                // compareAndSet succeeds only if nothing replaced the state since it was read;
                // otherwise the loop rereads and rebuilds the copy, so another writer's change is
                // kept.
                while (true) {
                    val current = stateFlow.value
                    val updated = current.copy(
                        autoStatus = requestUpdate.status,
                        autoAdStatus = requestUpdate.adStatus,
                        autoNote = requestUpdate.note
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                // Any status other than "pending" ends polling: the poll job is cancelled and the
                // session is checked again, while "pending" leaves the poll running.
                if (requestUpdate.status != "pending") {
                    promoViewModel.autoPollJob?.cancel()
                    promoViewModel.checkSession()
                }
            }
            6 -> {
                val location = value as UserLocation
                val directoryViewModel = owner as DirectoryViewModel
                val stateFlow = directoryViewModel.mutableState
                while (true) {
                    val current = stateFlow.value
                    // Sorting runs inside the loop, so a retry sorts the latest profiles with the
                    // latest sort order.
                    val sortedProfiles = directoryViewModel.sortProfiles(current.profiles, current.sort, location)
                    val updated = current.copy(profiles = sortedProfiles, userLocation = location)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
            7 -> {
                val location = value as UserLocation
                val locationViewModel = owner as LocationViewModel
                while (true) {
                    val stateFlow = locationViewModel._state
                    val current = stateFlow.value
                    val updated = current.copy(location = location)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
            8 -> {
                val gallery = value as List<GalleryPhoto>
                val wishlistViewModel = owner as WishlistViewModel
                while (true) {
                    val stateFlow = wishlistViewModel._state
                    val current = stateFlow.value
                    val updated = current.copy(photos = gallery, error = null)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                val currentTimeMillis = System.currentTimeMillis()
                // pending uploads older than a minute that are not already uploading
                val stalled = gallery.filter {
                    // With now at 1,000,000, a pending photo qualifies if it was added between 1
                    // and 940,000; one added at 950,000 is too recent, and 0 never qualifies.
                    // Photos already listed in pendingUris are skipped.
                    it.status == "pending" &&
                        !wishlistViewModel.state.value.pendingUris.containsKey(it.slot) &&
                        it.addedAtMillis in 1L..(currentTimeMillis - 60000)
                }
                // Only photos whose slot-and-time key is accepted by handledKeys.add are kept, so
                // a key already added there does not start a second retry.
                val retries = stalled.filter { wishlistViewModel.handledKeys.add(it.slot + it.addedAtMillis) }
                for (photo in retries) {
                    // Each retry runs in its own coroutine in the view model's scope, so emit
                    // returns without waiting for the checks.
                    wishlistViewModel.viewModelScope.launch {
                        wishlistViewModel.queueUpload(photo)
                    }
                }
            }
            9 -> {
                val config = value as HomeConfig
                val homeViewModel = owner as HomeViewModel2
                val stateFlow = homeViewModel.uiState
                // This is a plain read then assign, without the compare-and-set loop used above.
                val updated = stateFlow.value.copy(homeConfig = config)
                stateFlow.value = updated
            }
            10 -> {
                val location = value as UserLocation
                val locationSearchViewModel = owner as LocationSearchViewModel
                locationSearchViewModel.applyLocation(location)
            }
            11 -> {
                val query = value as String
                val profileFetcher = owner as ProfileFetcher
                // A query shorter than two characters clears the suggestions instead of fetching:
                // "a" clears them, "ab" fetches.
                if (query.length >= 2) {
                    profileFetcher.fetchSuggestions(query)
                } else {
                    val stateFlow = profileFetcher.state
                    val updated = stateFlow.value.copy(suggestions = emptyList())
                    stateFlow.value = updated
                }
            }
            // Kinds 2, 4, 12, 13 and 14 are library internals, and kind 3's owner is missing; all are
            // kept in SuspendDispatcherLibraryCases.kt.
            else -> throw IllegalStateException("SuspendDispatcher kind $kind is not built")
        }
    }

    /**
     * True follows and false unfollows the id under "fav"; a failed call is dropped by
     * runCatching.
     */
    suspend fun setFavorite(pair: Pair<String, Boolean>) {
        val interactions = (owner as EngagementSyncManager).inbox
        runCatching { if (pair.second) interactions.follow(pair.first, "fav") else interactions.unfollow(pair.first, "fav") }
        Unit
    }

    /**
     * The list is handed to fetchCachedProfiles with the age and count limits, and any failure is
     * dropped.
     */
    suspend fun refreshOldEntries(list: List<String>) {
        val keeper = owner as OfflineKeeper
        // refresh at most 25 entries older than three days
        runCatching { keeper.profiles.fetchCachedProfiles(list, 259200000L, 25) }
        Unit
    }

    init {
        this.kind = kind
        this.owner = owner
    }
}

/**
 * Asks the AI check again for a gallery photo that stayed pending (its first check was lost), for
 * the profile shown. A refusal is shown the way an upload shows it; no answer leaves it pending.
 */
private suspend fun WishlistViewModel.queueUpload(photo: GalleryPhoto) {
    // Nothing happens until a profile is loaded and its key is non-empty.
    if (!isLoaded || currentKey.isEmpty()) return
    // Cancellation is rethrown so the coroutine still stops; any other error gives a null verdict
    // and the photo stays pending.
    val verdict = try {
        AiChecker().checkGalleryVerdict(currentKey, photo.slot)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    if (verdict?.verdict == "refuse") {
        // An empty or blank reason gives "Photo refusée."; the reason "floue" gives "Photo refusée
        // : floue".
        val error = "Photo refusée" + if (verdict.reason.isBlank()) "." else " : " + verdict.reason
        _state.update { it.copy(error = error) }
    }
}
