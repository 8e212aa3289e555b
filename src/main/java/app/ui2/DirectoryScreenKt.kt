package app.ui2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.engagement.EngagementStore.Companion.recentSearchWithinHalfHour
import app.engagement.ProfileScoring
import app.profile.DiscoverUiState
import app.profile.GardeViewModel
import app.profile.HomeUiState
import app.profile.HomeViewModel2
import app.profile.LocationSearchViewModel
import app.profile.LocationUiState
import app.profile.LocationViewModel
import app.profile.UpdaterViewModel
import app.ranking.BadgeType
import app.ranking.FeedItem
import coil.compose.AsyncImage
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.CoroutineScope

/**
 * Composables of the directory screens in the compiled form their Java and Kotlin callers use
 * (composer and changed flags last).
 */
object DirectoryScreenKt {

    /**
     * The home screen body: the feed of HomeFeedContent in one LazyColumn, fed by the home view
     * model (HomeUiState), the city feed of LocationViewModel (DiscoverUiState), the location
     * (LocationUiState), the update checker and the engagement store.
     */
    @JvmStatic
    fun DirectoryScreen(
        onOpenSearch: () -> Any?,
        onOpenLink: (Any?) -> Any?,
        onOpenSector: (Any?) -> Any?,
        onSearchInCity: (Any?) -> Any?,
        onOpenProfile: (Any?) -> Any?,
        onCall: (Any?) -> Any?,
        onOpenCategories: (Any?) -> Any?,
        onOpenGardes: () -> Any?,
        onOpenAccount: () -> Any?,
        onOpenInbox: () -> Any?,
        viewModel: HomeViewModel2,
        locationViewModel: LocationSearchViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            HomeBody(
                onOpenSearch, onOpenLink, onOpenSector, onSearchInCity, onOpenProfile, onCall,
                onOpenCategories, onOpenGardes, onOpenAccount, onOpenInbox, viewModel, locationViewModel,
            )
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The category's professional list (route `category/{categoryId}/{city}`, RouteContent kind 0)
     * in compiled form: app.ui2.CategoryProfessionalsScreen. The callbacks take a profile id
     * (open), a phone number (call), a CategoryUiModel (another category of the city) and a query
     * (search); a null view model takes the route's.
     */
    @JvmStatic
    fun ProfessionalListScreen(
        categoryId: String,
        city: String,
        onBack: () -> Any?,
        onOpenProfile: (Any?) -> Any?,
        onCall: (Any?) -> Any?,
        onOpenCategory: (Any?) -> Any?,
        onSearch: (Any?) -> Any?,
        viewModel: app.profile.DirectoryViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        professionalListScreenCompiled(categoryId, city, onBack, onOpenProfile, onCall, onOpenCategory, onSearch, viewModel, composer)
    }

    /** The distance label of a profile row ("350 m", "2,4 km"), or null without coordinates. */
    @JvmStatic
    fun resolveProfileLabel(profile: Profile, location: app.database.UserLocation): String? =
        profileDistanceLabel(profile, location)

    /** A profile row of the home lists (app.ui2.ProfileListItem) in compiled form. */
    @JvmStatic
    fun ProfileListItem(
        profile: Profile,
        reason: BadgeType?,
        location: app.database.UserLocation,
        onOpen: Function1<Any?, Any?>,
        onAction: Function1<Any?, Any?>,
        onVisible: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            app.ui2.ProfileListItem(profile, reason, location, { onOpen(it) }, { onAction(it) }, { onVisible(it) })
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The admin moderation desk (AdminDesk) in compiled form; its restart lambda is
     * ProfileSectionContent. A null modifier or view model takes the default (Koin's RatingViewModel).
     */
    @JvmStatic
    fun AdminContent(content: () -> Any?, modifier: Modifier?, state: RatingViewModel?, composer: Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(-1915307562)
        val body: @Composable () -> Unit = { AdminDesk({ content() }, modifier ?: Modifier, state ?: org.koin.androidx.compose.koinViewModel()) }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(c, 1)
        @Suppress("UNCHECKED_CAST")
        c.endRestartGroup()?.updateScope(ProfileSectionContent(content, modifier, state, changed, defaults, 0) as (Composer, Int) -> Unit)
    }

    /** A rail card (photo, name, trade, distance) whose tap runs onClick and "Contacter" onContact. */
    @JvmStatic
    fun ProfileCard(card: RailCard, onClick: () -> Any?, onContact: () -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { RailProfileCard(card, { onClick() }, { onContact() }) }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A title over its text (showTitledText), in compiled form, placed by [modifier]. */
    @JvmStatic
    fun TitledText(title: String, text: String?, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.ui.runComposable(composer) { Box(modifier ?: Modifier) { showTitledText(title, text) } }
}

@Composable
internal fun RailProfileCard(card: RailCard, onClick: () -> Unit, onContact: () -> Unit) {
    Column(
        Modifier.width(150.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFFF4F6F8)).clickable { onClick() },
    ) {
        AsyncImage(
            model = card.photoUrl.takeIf { it.isNotBlank() },
            contentDescription = card.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(96.dp).background(Color(0xFFDDE3EA)),
        )
        Column(Modifier.padding(8.dp)) {
            Text(card.name, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (card.metier.isNotBlank()) {
                Text(card.metier, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(
                listOfNotNull(card.distance, if (card.isFavorite) "♥" else null).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
            )
            TextButton(onClick = onContact) { Text("Contacter") }
        }
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeBody(
    onOpenSearch: () -> Any?,
    onOpenLink: (Any?) -> Any?,
    onOpenSector: (Any?) -> Any?,
    onSearchInCity: (Any?) -> Any?,
    onOpenProfile: (Any?) -> Any?,
    onCall: (Any?) -> Any?,
    onOpenCategories: (Any?) -> Any?,
    onOpenGardes: () -> Any?,
    onOpenAccount: () -> Any?,
    onOpenInbox: () -> Any?,
    viewModel: HomeViewModel2,
    locationViewModel: LocationSearchViewModel,
) {
    val feedViewModel: LocationViewModel = hiltViewModel()
    val updaterViewModel: UpdaterViewModel = hiltViewModel()
    val context = LocalContext.current
    val engagement = feedViewModel.engagement

    // collectAsState keeps each value in a snapshot MutableState; the feed sections take them so.
    val homeState = viewModel.uiState.collectAsState() as MutableState<Any?>
    val locationState = locationViewModel.uiState.collectAsState() as MutableState<Any?>
    val discoverState = feedViewModel.state.collectAsState() as MutableState<Any?>
    val updateState = updaterViewModel.state.collectAsState() as MutableState<Any?>
    val favoriteSnapshots by engagement.favorites.collectAsState()

    val home = homeState.value as HomeUiState
    val discover = discoverState.value as DiscoverUiState
    val place = locationState.value as LocationUiState
    val location = place.location

    // A chosen place (GPS or by hand) turns the home to its city; the city feed follows the home's city.
    LaunchedEffect(place.choice, place.manualCity) {
        if (place.choice != LocationChoice.NONE) viewModel.loadCity(place.manualCity)
    }
    // It is also the user's city and district, which the push registration and its topics follow (EngagementStore.city),
    // written as DirectoryCoroutine's unbuilt persistCity writes them: never blank nor "Congo".
    LaunchedEffect(place.choice, place.manualCity, place.manualDistrict) {
        if (place.choice != LocationChoice.NONE && place.manualCity.isNotBlank() && place.manualCity != "Congo") {
            engagement.prefs.edit().putString("city", place.manualCity).putString("district", place.manualDistrict).apply()
        }
    }
    LaunchedEffect(home.city) {
        (StateCollectingCoroutine(feedViewModel, homeState, null, 0) as suspend CoroutineScope.() -> Any?)(this)
    }
    val feed = discover.feed
    val favoriteIds = favoriteSnapshots.map { it.id }.toSet()

    // The santé banner counts the city's garde list in force, as the santé screen does: the rows of
    // the app-wide garde view model, whose on-duty ids mark the cards.
    val garde by hiltViewModel<GardeViewModel>(context as ComponentActivity).state.collectAsState()
    val onDuty = if (garde.state.isActive) garde.rows else emptyList()
    val bannerState = remember { mutableStateOf<Any?>(onDuty) }.also { it.value = onDuty }

    val becauseQuery = engagement.recentSearchWithinHalfHour()
    val pourVous = listState(engagement.rankCityFeed(feed).take(15))
    val because = listState(
        if (becauseQuery == null) emptyList() else feed.filter { p -> matches(p, becauseQuery) }.take(15),
    )
    val proches = listState(
        feed.filter { it.geopoint != null && location.lat != null }
            .sortedBy { distanceOrder(it, location) }
            .take(15),
    )
    val nouveaux = listState(feed.sortedByDescending { it.createdAt?.seconds ?: 0L }.take(15))
    val favoris = listState(feed.filter { it.id in favoriteIds })
    val recents = listState(
        engagement.recentViews.toList().mapNotNull { id -> feed.firstOrNull { it.id == id } }.map(ProfileScoring::toSummary),
    )
    val fiches = listState(home.profilesToShow)

    val openProfile: (Any?) -> Unit = { p -> onOpenProfile(if (p is Profile) p.id else p) }
    val contact: (Any?) -> Unit = { p -> onCall(p) }

    val content = HomeFeedContent(
        becauseTitle = becauseQuery,
        items = home.profilesToShow,
        discoverItems = feed.map { FeedItem(it, if (it.isSponsored) BadgeType.SPONSORED else BadgeType.DISCOVER) },
        onSeeAllClick = { onOpenSearch() },
        heroData = locationViewModel,
        heroLimit = 8,
        onHeroAction = { onOpenSearch() },
        heroContent = { c -> onSearchInCity(c) },
        feedState = homeState,
        nouveauxState = locationState,
        updateState = updateState,
        updateInfo = updaterViewModel,
        context = context,
        metiersContent = { c -> onSearchInCity(c) },
        railContent = { c -> onOpenCategories(c) },
        railSlot = { onOpenAccount() },
        // While the city's feed loads, the sponsored and active rails show their headers alone.
        isLoggedIn = discover.loading,
        discoverState = feedViewModel,
        rowContent = openProfile,
        rowSlot = contact,
        santeState = discoverState,
        favorites = location,
        favoriteIds = favoriteIds,
        bannerAction = { onOpenGardes() },
        bannerState = bannerState,
        actifsItems = feed.filter { it.isAvailableNow },
        pourVousSource = engagement,
        pourVousState = pourVous,
        becauseState = because,
        prochesState = proches,
        nouveauxItems = nouveaux,
        favorisState = favoris,
        recentsState = recents,
        fichesState = fiches,
        fichesError = viewModel,
        fichesTitle = "Professionnels à ${home.city ?: discover.city ?: "Brazzaville"}",
        fichesSubtitle = "${home.profilesToShow.size} fiches de l'annuaire",
        ctaContent = { p -> onCall(p) },
        ctaAction = { onOpenAccount() },
    )
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            (content as LazyListScope.() -> Unit)()
            // The sectors of the directory (HomeUiState.sectors), each opening its categories.
            if (home.sectors.isNotEmpty()) item("secteurs") { SectorChips(home.sectors) { onOpenSector(it) } }
        }
    }
    // The location sheet, opened by the hero's "📍 <city>".
    if (place.showBottomSheet) {
        val geopointState = remember { mutableStateOf(false) }
        ModalBottomSheet(onDismissRequest = { locationViewModel.dismissBottomSheet() }) {
            LocationSheetContent(locationState as State<LocationUiState>, locationViewModel, geopointState)
        }
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun SectorChips(sectors: List<String>, onOpen: (String) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("Secteurs", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            sectors.forEach { name -> androidx.compose.material3.AssistChip(onClick = { onOpen(name) }, label = { Text(name) }) }
        }
    }
}

/** A state holding the list, replaced on each pass so the section reads the current list. */
@Composable
private fun listState(list: List<*>): MutableState<Any?> =
    remember { mutableStateOf<Any?>(list) }.also { it.value = list }

private fun matches(p: Profile, query: String): Boolean {
    val q = query.trim().lowercase()
    return q.isNotEmpty() && (p.name.lowercase().contains(q) || p.categories.any { it.lowercase().contains(q) } ||
        p.tags.any { it.lowercase().contains(q) })
}

private fun distanceOrder(p: Profile, user: app.database.UserLocation): Double {
    val g = p.geopoint ?: return Double.MAX_VALUE
    val lat = user.lat ?: return Double.MAX_VALUE
    val lng = user.lng ?: return Double.MAX_VALUE
    val dLat = g.latitude - lat
    val dLng = (g.longitude - lng) * Math.cos(Math.toRadians(lat))
    return dLat * dLat + dLng * dLng
}
