package app.engagement

import android.os.Build
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManagerImpl
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.lifecycle.viewModelScope
import app.database.UserLocation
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
import app.ui.FloatStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

/**
 * The kind value picks both the cast applied to owner and the cast applied to each emitted value.
 * A mismatched pair throws ClassCastException.
 */
class SuspendDispatcher(owner: Any?, kind: Int) : FlowCollector<Any?> {
    private val owner: Any?
    private val kind: Int

    /**
     * The scope argument is not kept.
     */
    constructor(scope: CoroutineScope, owner: Any?, kind: Int) : this(owner, kind)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                setFavorite(value as Pair<String, Boolean>)
            }
            1 -> {
                refreshOldEntries(value as List<String>)
            }
            2 -> {
                val dataStore = owner as DataStoreImpl<*>
                // The cache is re-read only when its state is not Final.
                if (dataStore.inMemoryCache.currentState !is Final) {
                    dataStore.readDataAndUpdateCache(true)
                }
            }
            3 -> {
                val savedIds = value as Set<String>
                val stateFlow = (owner as EffectDisposer).state
                // This loop retries until compareAndSet wins, so a concurrent write to the state
                // is not overwritten.
                while (true) {
                    val current = stateFlow.value
                    val updated = current.copy(savedIds = savedIds)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
            4 -> {
                // null values travel through the channel as the NULL surrogate
                (owner as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            5 -> {
                val requestUpdate = value as RequestUpdate
                val promoViewModel = owner as PromoViewModel
                val stateFlow = promoViewModel.uiState
                while (true) {
                    val current = stateFlow.value
                    val updated = current.copy(
                        requestStatus = requestUpdate.status,
                        autoAdStatus = requestUpdate.adStatus,
                        requestReason = requestUpdate.reason
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                // Any status other than "pending" stops the result job and checks the session
                // again.
                if (requestUpdate.status != "pending") {
                    promoViewModel.resultJob?.cancel()
                    promoViewModel.checkSession()
                }
            }
            6 -> {
                val location = value as UserLocation
                val directoryViewModel = owner as DirectoryViewModel
                val stateFlow = directoryViewModel.uiState
                while (true) {
                    val current = stateFlow.value
                    // Sorting happens inside the loop, so the profiles written back come from the
                    // same snapshot that compareAndSet checks.
                    val sortedProfiles = directoryViewModel.sortProfiles(current.profiles, current.categories, location)
                    val updated = current.copy(profiles = sortedProfiles, location = location)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
            7 -> {
                val location = value as UserLocation
                val locationViewModel = owner as LocationViewModel
                while (true) {
                    val stateFlow = locationViewModel.uiState
                    val current = stateFlow.value
                    val updated = current.copy(location = location)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
            8 -> {
                val gallery = value as List<GalleryPhoto>
                val wishlistViewModel = owner as WishlistViewModel
                while (true) {
                    val stateFlow = wishlistViewModel.state
                    val current = stateFlow.value
                    val updated = current.copy(photos = gallery, error = null)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                val currentTimeMillis = System.currentTimeMillis()
                // pending uploads older than a minute that are not already uploading
                val stalled = gallery.filter {
                    // The timestamp must be at least 1 and at most now minus 60000. For example,
                    // with now at 1,000,000 it must fall between 1 and 940,000. A zero timestamp
                    // is never retried.
                    it.status == "pending" &&
                        !wishlistViewModel.state.value.uploading.containsKey(it.slot) &&
                        it.maximized in 1L..(currentTimeMillis - 60000)
                }
                // Only photos whose key add accepts are retried. A key already in pendingUris is
                // not queued again.
                val retries = stalled.filter { wishlistViewModel.pendingUris.add(it.slot + it.maximized) }
                for (photo in retries) {
                    wishlistViewModel.viewModelScope.launch {
                        wishlistViewModel.queueUpload(photo)
                    }
                }
            }
            9 -> {
                val config = value as HomeConfig
                val homeViewModel = owner as HomeViewModel2
                val stateFlow = homeViewModel.uiState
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
                // Queries shorter than 2 characters clear the suggestions instead of fetching.
                if (query.length >= 2) {
                    profileFetcher.fetchSuggestions(query)
                } else {
                    val stateFlow = profileFetcher.state
                    val updated = stateFlow.value.copy(suggestions = emptyList())
                    stateFlow.value = updated
                }
            }
            12 -> {
                val inputMethodManager = owner as ComposeInputMethodManagerImpl
                // startStylusHandwriting exists only from API 34.
                if (Build.VERSION.SDK_INT >= 34) {
                    inputMethodManager.requireImm().startStylusHandwriting(inputMethodManager.view)
                }
            }
            13 -> {
                (owner as FloatStateHolder).state.set((value as Number).toFloat())
            }
            else -> {
                val registryState = value as RegistryState
                val categoryRegistry = owner as CategoryRegistry
                categoryRegistry.state = registryState
                if (categoryRegistry.needsReset) {
                    // The flag is cleared before reset, so the reset runs once per flag set.
                    categoryRegistry.needsReset = false
                    categoryRegistry.reset()
                }
                categoryRegistry.refresh(registryState.entry.key, RefreshReason.GENERAL)
            }
        }
    }

    suspend fun setFavorite(pair: Pair<String, Boolean>) {
        val interactions = (owner as ImportViewModel).interactions
        // Follow and unfollow failures are ignored.
        runCatching { if (pair.second) interactions.follow(pair.first, "fav") else interactions.unfollow(pair.first, "fav") }
        Unit
    }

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
