/*
 * Holds the home screen's state in two flows, a render state and a HomeUiState, and fills them
 * from work started in init: a city load, the category catalog, an inbox fetch, a catalog sync,
 * and Firestore snapshot listeners on the banner_home document and the ads_live collection. The
 * banner_home document gets two listeners, one writing the render state's banner and one
 * AdsLoadCallback. loadCity cancels the previous city job before launching the next, so only the
 * latest city's work keeps running. Listener registrations are kept in fields and removed in
 * onCleared, while the coroutines end with viewModelScope.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.BoostAdminRepository
import app.directory2.CatalogClient
import app.directory2.CategoryRepository
import app.directory2.CityCatalog
import app.directory2.ApiService
import app.directory2.ProfileRepository2
import app.profile.SearchFilters
import app.engagement.EngagementStore
import app.engagement.InboxStorage
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.evletia.annuairepro242.data.model.AdBannerState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Date

class HomeViewModel2(
    val repository: ProfileRepository2,
    internal val categoryRepository: CategoryRepository,
    firestore: FirebaseFirestore,
    val adminRepository: BoostAdminRepository,
    private val engagement: EngagementStore,
    private val inboxLocal: InboxStorage,
    val inboxRepository: ApiService,
    internal val catalogRepository: CatalogClient,
) : ViewModel() {

    /**
     * Starts as CityCatalog.EMPTY and is replaced once loadCatalog returns in init; categories
     * exposes the same flow as read-only.
     */
    internal val mutableCategories = MutableStateFlow(CityCatalog.EMPTY)
    val categories: StateFlow<CityCatalog> = mutableCategories

    /**
     * Written inside loadCity's coroutine, so it changes only once that job runs, not when
     * loadCity is called.
     */
    @JvmField var city = ""
    /**
     * The visible city starts as "Brazzaville" while the city field starts empty; loadCity
     * in init brings them into line.
     */
    private val mutableState = MutableStateFlow(
        RenderCardUri(
            cards = emptyList(),
            pages = HomePages.EMPTY,
            isLoading = true,
            errorMessage = null,
            city = "Brazzaville",
            resultCards = emptyList(),
            favoriteCards = emptyList(),
            favoritesOnly = true,
            suggestion = null,
            banner = AdBannerState(),
            liveAds = emptyList(),
            filters = SearchFilters(),
        ),
    )
    val state: StateFlow<RenderCardUri> = mutableState.asStateFlow()
    /** The home screen's state (profiles, banner, paid ads, config, city), read by the home route. */
    val uiState = MutableStateFlow(HomeUiState(isLoading = true))
    /**
     * Kept so the next loadCity call can cancel the running city job.
     */
    private var searchJob: Job? = null
    private var bannerRegistration: ListenerRegistration? = null
    private var liveAdRegistration: ListenerRegistration? = null
    private var adRegistrations: List<ListenerRegistration> = emptyList()

    init {
        loadCity(mutableState.value.city)
        viewModelScope.launch {
            mutableCategories.value = catalogRepository.loadCatalog()
        }
        // The home's trades and cities (AppSuspendLambda case 4), shown as loading until they come.
        uiState.value = uiState.value.copy(categoriesLoading = true)
        viewModelScope.launch { AppSuspendLambda(this@HomeViewModel2, null, 4).invoke(this) }

        bannerRegistration?.remove()
        bannerRegistration = firestore
            .collection("ads")
            .document("banner_home")
            .addSnapshotListener { snapshot, error ->
                val data = snapshot?.data
                // A missing snapshot (for example on error) or a non-string displayMode gives
                // "IMAGE"; "video" becomes "VIDEO".
                val type = (data?.get("displayMode") as? String)?.uppercase() ?: "IMAGE"
                // With no data the banner becomes inactive with empty image and target URLs,
                // because enabled must be the Boolean true and the URLs fall back to "".
                mutableState.value = mutableState.value.copy(
                    banner = AdBannerState(
                        isActive = data?.get("enabled") as? Boolean == true,
                        type = type,
                        imageUrl = data?.get("imageUrl") as? String ?: "",
                        linkUrl = data?.get("targetUrl") as? String ?: "",
                    ),
                )
            }
        // On failure the local inbox is left as it is. On success, engagement
        // records the items before storage is replaced.
        viewModelScope.launch {
            // runCatching also catches CancellationException, so it is rethrown to let scope
            // cancellation propagate instead of being treated as a fetch failure.
            val items = runCatching { inboxRepository.getInbox() }.getOrElse {
                if (it is CancellationException) throw it
                return@launch
            }
            engagement.recordMany(items)
            inboxLocal.replaceAll(items)
        }

        // The home's banner and paid ads (HomeUiState.bannerAd and paidAds).
        adRegistrations = listOf(
            firestore.collection("ads").document("banner_home").addSnapshotListener(AdsLoadCallback(0, this)),
            firestore.collection("ads_live").addSnapshotListener(AdsLoadCallback(1, this)),
        )

        liveAdRegistration?.remove()
        // The endsAt cutoff is the time the listener is registered and is not moved forward while
        // the listener lives.
        liveAdRegistration = firestore.collection("ads_live")
            .whereGreaterThan("endsAt", Timestamp(Date()))
            .addSnapshotListener { snapshot, error ->
                val liveItems = snapshot?.documents?.mapNotNull { d ->
                    val link = d.getString("targetUrl")?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    Listing(
                        id = d.id,
                        profileId = d.getString("profileId").orEmpty(),
                        categoryId = d.getString("categoryId").orEmpty(),
                        categoryName = d.getString("categoryName").orEmpty(),
                        commercialName = d.getString("title").orEmpty(),
                        generalImageUrl = d.getString("imageUrl"),
                        availableButton = false,
                        relatedAds = listOf(
                            RelatedAd(
                                categoryId = d.getString("categoryId").orEmpty(),
                                categoryName = d.getString("categoryName").orEmpty(),
                                adText = d.getString("title").orEmpty(),
                                link = link,
                            ),
                        ),
                    )
                }.orEmpty()
                // Live items come first and distinctBy keeps the first entry per id, so a live ad
                // wins over a card with the same id: live [a], cards [a, b] gives [live a, b]. On
                // error the live list is empty and resultCards equals cards. The merge uses cards
                // as they are at snapshot time.
                mutableState.value = mutableState.value.copy(
                    resultCards = (liveItems + mutableState.value.cards).distinctBy { it.id },
                )
            }
        viewModelScope.launch {
            catalogRepository.sync()
        }
    }

    /**
     * Removes every listener registration held in fields.
     */
    override fun onCleared() {
        bannerRegistration?.remove()
        liveAdRegistration?.remove()
        adRegistrations.forEach { it.remove() }
    }

    fun loadCity(city: String) {
        // Cancelling before launching means a superseded job stops its featured-profile load;
        // since the writes happen inside the launch, a job cancelled before it starts writes
        // nothing.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            this@HomeViewModel2.city = city
            mutableState.value = mutableState.value.copy(city = city)
            uiState.value = uiState.value.copy(city = city)
            // The city's featured profiles (AppSuspendLambda case 5).
            AppSuspendLambda(5, this@HomeViewModel2, city).invoke(this)
        }
    }
}
