/*
 * Holds the admin console's AdminUiState in one MutableStateFlow and exposes it read-only as
 * uiStateFlow. The init block starts DataLoadCoroutine action 0. onAdminLoaded then clears loading
 * and re-selects the current tab, and selectTab launches the loaders that tab needs. Loaders and
 * admin actions are coroutine objects launched in viewModelScope and told apart by integer codes.
 * Direct state edits use compareAndSet retry loops, so an edit racing another update is retried
 * instead of lost. Companion helpers patch one loaded profile and read or replace a home image
 * list by section.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory.ImageUploader
import app.directory2.AdminBoostRequest
import app.directory2.BoostAdminRepository
import app.directory2.AdminSection
import app.directory2.AiChecker
import app.directory2.ApiService
import app.directory2.GalleryAppeal
import app.directory2.GalleryRepository
import app.directory2.HomeConfig
import app.directory2.ModerationRepository
import app.engagement.ListingAction
import app.ui2.RefreshCoroutine
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel2(
    val repo: BoostAdminRepository,
    val uploader: ImageUploader,
    val ai: AiChecker,
    val moderation: ModerationRepository,
    val gallery: GalleryRepository,
    val engagementApi: ApiService,
) : ViewModel() {
    /**
     * The console starts in loading mode on the DASHBOARD tab, with empty lists, a default
     * HomeConfig and no unsaved home edits.
     */
    val uiState: MutableStateFlow<AdminUiState> = MutableStateFlow(
        AdminUiState(
            loading = true,
            me = null,
            tab = AdminTab.DASHBOARD,
            busy = false,
            message = null,
            stats = null,
            home = HomeConfig(),
            homeDirty = false,
            uploadingImage = false,
            query = "",
            profiles = emptyList(),
            moderations = emptyList(),
            galleryAppeals = emptyList(),
            aiRules = emptyList(),
            boosts = emptyList(),
            ads = emptyList(),
            adVerdicts = emptyMap(),
            settings = null,
            reports = emptyList(),
            admins = emptyList(),
        )
    )
    
    val uiStateFlow: StateFlow<AdminUiState> = uiState.asStateFlow()

    /** The admin repository, under the name the loaders use. */
    val repository: BoostAdminRepository get() = repo

    /**
     * Once the signed-in admin is known, the console stops loading and the current tab gets its
     * data.
     */
    fun onAdminLoaded() {
        uiState.update { it.copy(loading = false) }
        // For the DASHBOARD tab this goes to loadDashboard, which does nothing while me is still
        // null.
        selectTab(uiState.value.tab)
    }

    init {
        // Property initializers run in textual order, so uiState already exists when this launch
        // happens.
        viewModelScope.launch(block = DataLoadCoroutine(
            this, null, 0
        ))
    }

    /**
     * Returns at once; the message and action are handed to a ListingAction launched in
     * viewModelScope.
     */
    fun runWithMessage(message: String, action: suspend () -> Unit) {
        viewModelScope.launch(block = ListingAction(this, action, message, null))
    }

    fun reviewPhoto(a: GalleryAppeal, approve: Boolean, note: String, rule: String) {
        runWithMessage(
            message = if (approve) {
                // Example: approve with rule "  " counts as blank and gets the plain published
                // message. A non-blank rule adds the AI-rule wording. A rejection always gets the
                // refusal text, whatever the rule.
                if (rule.isBlank()) "Photo publi\u00e9e." else "Photo publi\u00e9e et r\u00e8gle ajout\u00e9e \u00e0 l\u2019IA."
            } else "Refus confirm\u00e9.",
            action = BiometricMetadataHolder(this, a, approve, note, rule, null)
        )
    }

    fun editHome(transform: (HomeConfig) -> HomeConfig) {
        val h1 = uiState
        var expect: AdminUiState
        // If another update lands between the read and the write, compareAndSet fails and the loop
        // retries. transform can therefore run more than once and should have no side effects.
        do {
            expect = h1.value
        } while (!h1.compareAndSet(
                expect = expect,
                update = expect.copy(home = transform(expect.home),
                    homeDirty = true)
            ))
    }

    fun loadAdmins() {
        viewModelScope.launch(block = DataLoadCoroutine(this, null, 1))
    }

    fun loadBoosts() {
        viewModelScope.launch(block = RefreshCoroutine(2, this, null))
    }

    fun loadModerations() {
        viewModelScope.launch(block = DataLoadCoroutine(this, null, 2))
    }

    fun loadListings() {
        viewModelScope.launch(block = ListingAction(this, null, 25))
    }

    fun loadProfileTabData() {
        viewModelScope.launch(block = DataLoadCoroutine(this, null, 3))
    }

    fun loadReports() {
        viewModelScope.launch(block = DataLoadCoroutine(this, null, 4))
    }

    fun loadDashboard() {
        // Without a signed-in admin, no dashboard load is started.
        val b = uiState.value.me ?: return
        viewModelScope.launch(block = ListingAction(this, b, null, 26))
    }

    /**
     * Only stores the text; no search or reload is triggered here.
     */
    fun setQuery(q: String) {
        val h1: MutableStateFlow<AdminUiState> = uiState
        var expect: AdminUiState
        do {
            expect = h1.value
        } while (!h1.compareAndSet(expect = expect,
            update = expect.copy(query = q)))
    }

    fun publishBanner(request: AdminBoostRequest) {
        runWithMessage(
            message = "Banni\u00e8re publi\u00e9e pour ${request.days} jour(s).",
            action = BoostRequestCoroutine(this, request, null, 1)
        )
    }

    fun loadProfiles() {
        viewModelScope.launch(block = DataLoadCoroutine(this, null, 6))
    }

    fun selectTab(t: AdminTab) {
        val h1: MutableStateFlow<AdminUiState> = uiState
        var expect: AdminUiState
        do {
            expect = h1.value
        } while (!h1.compareAndSet(expect, expect.copy(tab = t)))
        // Dispatch uses the enum ordinal, so reordering AdminTab changes which loaders run.
        // Ordinals 1, 5, 6 and 7 load nothing.
        when (t.ordinal) {
            0 -> {
                loadDashboard()
                return
            }

            1, 5, 6, 7 -> return
            2 -> {
                loadProfileTabData()
                loadListings()
                // Profiles are fetched only when none are loaded yet, so returning to this tab
                // keeps the existing list.
                if (h1.value.profiles.isEmpty()) loadProfiles()
            }

            3 -> {
                loadModerations()
                // Action 5 is the same extra load the boosts tab starts, but here it runs without
                // a permission check.
                viewModelScope.launch(block = DataLoadCoroutine(this, null, 5))
                return
            }

            4 -> {
                loadBoosts()
                // A null me or a missing BOOSTS permission both compare unequal to true and skip
                // the extra load.
                if (h1.value.me?.hasPermission(
                        AdminSection.BOOSTS) == true
                ) {
                    viewModelScope.launch(block = DataLoadCoroutine(this, null, 5))
                }
                return
            }

            8 -> {
                loadReports()
                return
            }

            9 -> {
                loadAdmins()
                return
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setSponsoring(p: Profile, days: Int) {
        // Example: days 7 gives the seven-day sponsoring message, while 0 or below gives the
        // stopped message.
        runWithMessage(
            message = if (days > 0) "Fiche sponsoris\u00e9e $days jours." else "Sponsoring arr\u00eat\u00e9.",
            action = SponsorProfileAction(this, p, days, null)
        )
    }

    /** Patches the loaded profile [profileId] in the admin state (see the companion's updateProfile). */
    fun updateProfile(profileId: String, transform: (Profile) -> Profile) = updateProfile(this, profileId, transform)

    companion object {
        fun updateProfile(viewModel: DashboardViewModel2, profileId: String, transform: (Profile) -> Profile) {
            val h1: MutableStateFlow<AdminUiState> = viewModel.uiState
            var expect: AdminUiState
            var list: MutableList<Profile>
            // Each attempt rebuilds the whole list and transforms every profile whose id matches,
            // duplicates included. With no match, an equal list is still written back.
            do {
                expect = h1.value
                val k = expect.profiles
                list = ArrayList(k.size)
                for (profile0 in k) {
                    var profile = profile0
                    if (profile.id == profileId) profile = transform(profile)
                    list.add(profile)
                }
            } while (!h1.compareAndSet(expect = expect,
                update = expect.copy(profiles = list)))
        }

        // Ordinals 0, 1 and 2 map to hero, health and talent images, and the three helpers here
        // must keep that mapping in step.
        fun defaultItems(section: Item): List<String> {
            return when (section.ordinal) {
                0 -> HomeConfig.defaultHeroImages
                1 -> HomeConfig.defaultHealthImages
                2 -> HomeConfig.defaultTalentImages
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun itemsOf(config: HomeConfig, section: Item): List<String> {
            return when (section.ordinal) {
                0 -> config.heroImages
                1 -> config.healthImages
                2 -> config.talentImages
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Returns a new config and leaves the view model's state untouched; editHome is the path
        // that stores it.
        fun withItems(config: HomeConfig, section: Item, list: List<String>): HomeConfig {
            return when (section.ordinal) {
                0 -> config.copy(heroImages = list)
                1 -> config.copy(healthImages = list)
                2 -> config.copy(talentImages = list)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
