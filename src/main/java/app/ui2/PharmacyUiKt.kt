/*
 * Builds the nearby-health screen in Compose: a header with a list/map switch, guard pharmacies,
 * an emergency strip, category chips, place cards and an osmdroid map. showNearbyHealthScreen
 * collects the view model's state and owns the tab, category filter, guard expansion and open-only
 * flags, then passes plain values and callbacks down to the header, card and map composables,
 * which keep no state of their own apart from the map body. Every card frame ends in
 * showContactActions, so dialNumber and openInMaps are the two points where control leaves the app
 * through intents. guardPharmacyChips and formatGuardPeriod turn raw numbers and timestamps into
 * French display strings. The only call back into the view model is onLocationPermissionResult,
 * made after the location permission request.
 */
@file:JvmName("PharmacyUiKt")

package app.ui2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Directions
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.LocalHospital
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.NightsStay
import androidx.compose.material.icons.outlined.ViewList
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.evletia.annuairepro242.R
import app.profile.GardeRow as GuardPharmacyItem
import app.profile.SanteUi as NearbyHealthUiState
import app.profile.StartupViewModel as NearbyHealthViewModel
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import app.engagement.HealthPick as HealthPlace
import app.engagement.Availability as OpenStatus
import places.categoryLabels
import app.theme.AccentColor
import app.theme.BorderColor
import app.theme.HighlightColor
import app.theme.OpenGreen
import app.theme.PrimaryBlue
import app.theme.ScreenBackground
import app.theme.TextHint
import app.theme.TextPrimary
import app.theme.TextSecondary
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

/**
 * Used for guard badges, guard call buttons, the tint of guard map markers and the daytime end of
 * the header gradient.
 */
val guardColor = Color(0xFF0E7064)

val guardLightColor = Color(0xFFE6F4F1)

/**
 * Start colour of the header gradient when the state reports night; PrimaryBlue is the other end.
 */
val nightColor = Color(0xFF0A1A3A)

/**
 * Shared by the emergency card's category text, its hospital icon tint and its call button.
 */
val emergencyColor = Color(0xFFC62828)

val openStatusLabels = setOf("Ouvert", "Fermé", "Ouvre bientôt")

/**
 * Draws a filled, rounded, clickable button with a white icon and label. The caller's modifier is
 * applied first, so any weight or padding it carries sits outside the clip and click area. For
 * example, the 10dp top padding on the emergency card's button is a margin that does not react to
 * taps. Two leading spaces in the label separate it from the icon, because there is no Spacer.
 */
@Composable
fun showActionButton(
    label: String,
    icon: ImageVector,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color)
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
        Text("  $label", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Draws the call and directions buttons side by side. Each button has weight 1f, so with a phone
 * number they split the width equally, and without one the directions button fills the whole row.
 * The directions button always appears, because openInMaps can fall back to a text search when
 * there are no coordinates.
 */
@Composable
fun showContactActions(
    phone: String,
    context: Context,
    onDirections: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A phone value that is not blank but has no digits, such as "n/a", still shows the
        // button, but dialNumber then returns without opening anything.
        if (phone.isNotBlank()) {
            showActionButton(
                label = "Appeler",
                icon = Icons.Outlined.Call,
                color = guardColor,
                modifier = Modifier.weight(1f),
                onClick = { dialNumber(context, phone) },
            )
        }
        showActionButton(
            label = "Itinéraire",
            icon = Icons.Outlined.Directions,
            color = PrimaryBlue,
            modifier = Modifier.weight(1f),
            onClick = onDirections,
        )
    }
}

/**
 * Picks the badge text and colour from the status ordinal, not its name, so reordering the enum
 * constants changes which badge each status gets. An ordinal above 4 reaches the else branch and
 * throws during composition.
 */
@Composable
fun showOpeningStatus(status: OpenStatus) {
    // Matched on the ordinal; the fourth status shows no badge.
    val (label, color) = when (status.ordinal) {
        0 -> "De garde" to guardColor
        1 -> "Ouvert" to OpenGreen
        2 -> "Ouvre bientôt" to AccentColor
        3 -> return
        // Closed places get a grey badge, unlike the coloured ones above.
        4 -> "Fermé" to Color(0xFF8A8F98)
        else -> throw NoWhenBranchMatchedException()
    }
    showLabelText(label, color)
}

/**
 * Draws a one-line pill badge with white bold text. RoundedCornerShape(50) is a percentage, so the
 * ends stay fully round whatever the text height. Overflow is left at its default, so text too
 * long for the space is cut rather than ellipsised.
 */
@Composable
fun showLabelText(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(color)
            .padding(horizontal = 9.dp, vertical = 3.dp),
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}

/**
 * Common frame for list cards. A null onClick adds no clickable modifier, so the card has no
 * ripple and no click semantics. When highlighted is true the background changes and the border
 * becomes thicker and takes the accent colour. The outer 16dp horizontal padding comes before the
 * clip, so it stays outside the rounded shape and the click area.
 */
@Composable
fun showCard(
    onClick: (() -> Unit)?,
    highlighted: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(18.dp)
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(if (highlighted) HighlightColor else Color.White)
            .border(
                if (highlighted) 1.5.dp else 1.dp,
                if (highlighted) AccentColor else Color(0xFFE4E9F0),
                shape,
            )
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(14.dp),
    ) {
        content()
    }
}

/**
 * Fixed-width card for the horizontal emergency row. A tap anywhere on it opens the profile by id,
 * and a call button is added only when the profile has a phone.
 */
@Composable
fun showEmergencyCard(
    place: HealthPlace,
    context: Context,
    onProfileClick: (String) -> Unit,
) {
    val profile = place.profile
    val shape = RoundedCornerShape(18.dp)
    Column(
        modifier = Modifier
            .width(230.dp)
            .clip(shape)
            .background(Color.White)
            .border(1.dp, Color(0xFFF3D6D6), shape)
            .clickable { onProfileClick(profile.id) }
            .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFFDECEC)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Outlined.LocalHospital,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = emergencyColor,
                )
            }
            // When a category has no label, the row shows only the icon followed by two spaces.
            val categoryLabel = categoryLabels[place.categoryId]
            Text(
                "  " + (categoryLabel ?: ""),
                color = emergencyColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The minimum height keeps a one-line name at the same footprint as a two-line one.
        Text(
            profile.name,
            modifier = Modifier
                .padding(top = 8.dp)
                .heightIn(min = 38.dp),
            color = TextPrimary,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Only distance and travel-time tags are shown; the district is the fallback.
        val distance = place.reasons
            .filter { it.endsWith(" m") || it.endsWith(" km") || it.startsWith("≈") }
            .joinToString(" · ")
        // Example: reasons ["1,2 km", "≈ 5 min à pied", "Ouvert"] give "1,2 km · ≈ 5 min à pied".
        // When nothing matches, the joined text is empty and the district is shown instead.
        Text(
            if (distance.isBlank()) profile.district else distance,
            color = TextHint,
            fontSize = 12.sp,
            maxLines = 1,
        )
        if (profile.phone.isNotBlank()) {
            showActionButton(
                label = "Appeler",
                icon = Icons.Outlined.Call,
                color = emergencyColor,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                onClick = { dialNumber(context, profile.phone) },
            )
        }
    }
}

/**
 * Pill whose text reads "label · count", for example "Ouvert · 7". When selected, its background
 * and border turn blue and the text white.
 */
@Composable
fun showCategoryChip(
    label: String,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(50)
    Text(
        text = "$label · $count",
        modifier = Modifier
            .clip(shape)
            .background(if (selected) PrimaryBlue else Color.White)
            .border(1.dp, if (selected) PrimaryBlue else BorderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (selected) Color.White else TextSecondary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Card for one guard pharmacy. Name, address and coordinates come from item.item, while the phone
 * comes from the optional item.profile. The card can be tapped only when there is a profile id.
 * The directions button passes the pharmacy's lat/lng, and openInMaps falls back to a query built
 * from name, address and city when either coordinate is null.
 */
@Composable
fun showGuardPharmacyCard(
    item: GuardPharmacyItem,
    context: Context,
    city: String,
    onProfileClick: (String) -> Unit,
) {
    val pharmacy = item.item
    // A blank id becomes null, which gives showCard a null onClick and leaves the card not
    // clickable.
    val profileId = pharmacy.profileId.takeIf { it.isNotBlank() }
    // The outer let returns a lambda only when an id exists, so the onClick type stays nullable.
    showCard(onClick = profileId?.let { id -> { onProfileClick(id) } }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                pharmacy.name,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            showLabelText("De garde", guardColor)
        }
        if (pharmacy.address.isNotBlank()) {
            Text(pharmacy.address, color = TextHint, fontSize = 13.sp)
        }
        showInfoChips(guardPharmacyChips(item))
        // With no profile the phone is empty, and the call button is hidden.
        showContactActions(item.profile?.phone.orEmpty(), context) {
            openInMaps(context, pharmacy.lat, pharmacy.lng, pharmacy.name, listOf(pharmacy.address, city))
        }
    }
}

/**
 * Entry screen. It collects the view model state, then shows either the map body (tab 1) or a
 * LazyColumn of prompt, guards, emergencies, chips and places. Tab, category filter and guard
 * expansion use rememberSaveable, so they survive saved-state restoration. onlyOpen uses plain
 * remember, so it resets to false when the screen is rebuilt from saved state.
 */
@Composable
fun showNearbyHealthScreen(
    onBack: () -> Unit,
    onProfileClick: (String) -> Unit,
    onSeeAll: ((String, String) -> Unit)?,
    viewModel: NearbyHealthViewModel = hiltViewModel(),
) {
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    var categoryFilter by rememberSaveable { mutableStateOf("") }
    var guardsExpanded by rememberSaveable { mutableStateOf(false) }
    var onlyOpen by remember { mutableStateOf(false) }
    // The map of permission results goes straight to the view model. The launcher is fired only
    // from the location prompt below.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { viewModel.onLocationPermissionResult(it) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground),
    ) {
        // The header gets a setter lambda so its tab buttons can change selectedTab here.
        showHealthHeader(uiState, selectedTab, onBack) { selectedTab = it }
        // Only tab 1 shows the map; any other value shows the list.
        if (selectedTab == 1) {
            showMapBody(
                state = uiState,
                categoryFilter = categoryFilter,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            )
            Text(
                "© OpenStreetMap · vert : de garde · bleu : autres soins",
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                color = TextHint,
                fontSize = 11.sp,
            )
        } else {
            LazyColumn(
                contentPadding = PaddingValues(bottom = 28.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val state = uiState
                // The prompt item is added whenever the user latitude is null; the longitude is
                // not checked.
                if (state.user.lat == null) {
                    item {
                        showLocationPrompt(HighlightColor, PrimaryBlue, Icons.Outlined.MyLocation, "Activer") {
                            permissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                ),
                            )
                        }
                    }
                }
                val guards = state.gardeRows
                // The guard section needs both the active flag and at least one row; an active
                // status with no rows hides it.
                if (state.garde.isActive && guards.isNotEmpty()) {
                    item { showSectionTitle("Pharmacies de garde", state.city) }
                    // The first row is always shown as the featured card, whatever the expansion
                    // state.
                    item { showFeaturedGuardPharmacy(guards.first(), context, state.city, onProfileClick) }
                    if (guardsExpanded) {
                        // drop(1) leaves out the featured row, so it is not drawn twice when the
                        // list is expanded.
                        items(guards.drop(1)) { item ->
                            showGuardPharmacyCard(item, context, state.city, onProfileClick)
                        }
                    }
                    // The toggle appears only when there are rows beyond the featured one. For
                    // example, with 3 rows, collapsed shows 1 card, expanded shows 3.
                    if (guards.size > 1) {
                        item {
                            showExpandToggle(
                                if (guardsExpanded) "Masquer" else "Toutes les pharmacies de garde",
                                guardsExpanded,
                            ) { guardsExpanded = !guardsExpanded }
                        }
                    }
                }
                // Ambulances, hospitals and clinics first, as call cards.
                if (state.emergencyPicks.isNotEmpty()) {
                    item { showSectionTitle("Urgences", state.city) }
                    item {
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            // Each emergency pick becomes a fixed-width card in this inner
                            // horizontal list.
                            items(state.emergencyPicks) { place -> showEmergencyCard(place, context, onProfileClick) }
                        }
                    }
                }
                // Counts are taken over all picks before any filter, so chip numbers stay the same
                // when a category or the open-only chip is selected.
                val categories = state.picks.groupingBy { it.categoryId }.eachCount()
                item {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The open chip counts OPEN picks across every category, and toggles
                        // onlyOpen rather than a category.
                        item {
                            showCategoryChip(
                                "Ouvert",
                                state.picks.count { it.availability == OpenStatus.OPEN },
                                onlyOpen,
                            ) { onlyOpen = !onlyOpen }
                        }
                        items(categories.entries.toList()) { (category, count) ->
                            showCategoryChip(categoryLabels[category] ?: category, count, categoryFilter == category) {
                                // An empty string means no category filter. Tapping the selected
                                // chip clears it, and tapping another chip switches to that
                                // category.
                                categoryFilter = if (categoryFilter == category) "" else category
                            }
                        }
                    }
                }
                // The two filters are combined with AND. For example, category "x" with onlyOpen
                // keeps only picks in "x" whose availability is OPEN; both filters off keeps every
                // pick.
                val places = state.picks.filter {
                    (categoryFilter.isEmpty() || it.categoryId == categoryFilter) &&
                        (!onlyOpen || it.availability == OpenStatus.OPEN)
                }
                item { showSectionTitle("Lieux de santé", state.city) }
                // Places are shown after the chips in filtered order; an empty result still shows
                // the section title.
                items(places) { place -> showPlaceCard(place, context, onProfileClick) }
                // "Voir tout" needs both a callback and a selected category. It passes that
                // category and the current city.
                if (onSeeAll != null && categoryFilter.isNotEmpty()) {
                    item {
                        showExpandToggle("Voir tout", false) { onSeeAll(categoryFilter, state.city) }
                    }
                }
            }
        }
    }
}

/**
 * Draws the gradient header with the back button, title, location line, night icon, status pill
 * and tab switch. The gradient runs from the night colour to blue when the state reports night,
 * and from blue to the guard colour otherwise.
 */
@Composable
fun showHealthHeader(
    uiState: NearbyHealthUiState,
    selectedTab: Int,
    onBack: () -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    val isNight = uiState.night
    val places = uiState.picks
    val cityName = uiState.city
    val gradient = if (isNight) listOf(nightColor, PrimaryBlue) else listOf(PrimaryBlue, guardColor)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(gradient))
            .statusBarsPadding()
            .padding(start = 4.dp, top = 6.dp, end = 16.dp, bottom = 14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "Santé près de vous",
                    color = Color.White,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Blank values are dropped and duplicates merged. City "A" with district "A" gives
                // "A", and both blank give an empty line.
                Text(
                    listOf(cityName, uiState.user.district)
                        .filter { it.isNotBlank() }
                        .distinct()
                        .joinToString(" · "),
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 13.sp,
                )
            }
            if (isNight) {
                Icon(
                    Icons.Outlined.NightsStay,
                    contentDescription = "Nuit",
                    modifier = Modifier.size(22.dp),
                    tint = AccentColor,
                )
            }
        }
        // The first match wins: active guard, then night, then loading, then open count, then
        // total. Example: no guard, day, not loading, 0 open among 12 picks gives "● 12 lieux de
        // santé à " followed by the city.
        val statusLine = when {
            uiState.garde.isActive ->
                "● " + uiState.gardeRows.size + " pharmacies de garde maintenant"
            isNight -> "● Nuit : lieux ouverts et urgences en premier"
            uiState.loading -> "● Recherche des lieux de santé…"
            else -> {
                val openCount = places.count { it.availability == OpenStatus.OPEN }
                if (openCount > 0) {
                    "● " + openCount + " lieux de santé ouverts en ce moment"
                } else {
                    "● " + places.size + " lieux de santé à " + cityName
                }
            }
        }
        Text(
            statusLine,
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.White.copy(alpha = 0.14f))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.White.copy(alpha = 0.14f)),
        ) {
            // Indices 0 and 1 must match the selectedTab values the screen tests, where 1 means
            // map.
            showTabButton("Liste", Icons.Outlined.ViewList, selectedTab == 0) { onTabSelected(0) }
            showTabButton("Carte", Icons.Outlined.Map, selectedTab == 1) { onTabSelected(1) }
        }
    }
}

/**
 * Frame for the top card of a section. It has a white-to-highlight gradient, an accent border that
 * is always drawn, a larger radius and an 8dp top margin. A null onClick leaves it not clickable,
 * as in showCard.
 */
@Composable
fun showFeaturedCard(
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(22.dp)
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(Brush.linearGradient(listOf(Color.White, HighlightColor)))
            .border(1.5.dp, AccentColor, shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(16.dp),
    ) {
        content()
    }
}

/**
 * The body repeats showGuardPharmacyCard except for the featured frame and the larger bold name,
 * so a content change to one needs the same change in the other.
 */
@Composable
fun showFeaturedGuardPharmacy(
    item: GuardPharmacyItem,
    context: Context,
    city: String,
    onProfileClick: (String) -> Unit,
) {
    val profileId = item.item.profileId.takeIf { it.isNotBlank() }
    showFeaturedCard(onClick = profileId?.let { id -> { onProfileClick(id) } }) {
        val pharmacy = item.item
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                pharmacy.name,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            showLabelText("De garde", guardColor)
        }
        if (pharmacy.address.isNotBlank()) {
            Text(pharmacy.address, color = TextHint, fontSize = 13.sp)
        }
        showInfoChips(guardPharmacyChips(item))
        showContactActions(item.profile?.phone.orEmpty(), context) {
            openInMaps(context, pharmacy.lat, pharmacy.lng, pharmacy.name, listOf(pharmacy.address, city))
        }
    }
}

/**
 * Featured form of a place card. It can always be tapped to open the profile by id. Directions use
 * the profile geopoint, and when that is null openInMaps searches by name and district.
 */
@Composable
fun showFeaturedPlace(
    place: HealthPlace,
    context: Context,
    onProfileClick: (String) -> Unit,
) {
    val profile = place.profile
    showFeaturedCard(onClick = { onProfileClick(profile.id) }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                profile.name,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            showOpeningStatus(place.availability)
        }
        // Category label and district joined with blanks removed. For example, an unknown category
        // with district "D" gives just "D".
        Text(
            listOf(categoryLabels[place.categoryId].orEmpty(), profile.district)
                .filter { it.isNotBlank() }
                .joinToString(" · "),
            color = TextHint,
            fontSize = 13.sp,
        )
        showInfoChips(place.reasons)
        showContactActions(profile.phone, context) {
            val geopoint = profile.geopoint
            openInMaps(context, geopoint?.latitude, geopoint?.longitude, profile.name, listOf(profile.district))
        }
    }
}

/**
 * Full-width bordered button whose arrow points up when expanded is true and down otherwise. "Voir
 * tout" passes false, so it always shows the down arrow.
 */
@Composable
fun showExpandToggle(
    label: String,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White)
            .border(1.dp, BorderColor, shape)
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = PrimaryBlue, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Icon(
            if (expanded) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
            contentDescription = null,
            tint = PrimaryBlue,
        )
    }
}

/**
 * [showLocationPrompt] (the distance hint) in the compiled form its restart lambda DateRangeAction
 * calls: changed flags first, the two colors unboxed, composer last.
 */
fun showDistanceHint(@Suppress("UNUSED_PARAMETER") changed: Int, background: Long, accent: Long, icon: ImageVector, actionLabel: String?, onClick: () -> Any?, composer: androidx.compose.runtime.Composer) =
    app.ui.runComposable(composer) { showLocationPrompt(Color(background.toULong()), Color(accent.toULong()), icon, actionLabel) { onClick() } }

/**
 * Row with an icon, fixed hint text and an optional action pill. A null actionLabel removes both
 * the pill and the clickable modifier, so onClick can then never run.
 */
@Composable
fun showLocationPrompt(
    background: Color,
    accent: Color,
    icon: ImageVector,
    actionLabel: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(background)
            .then(if (actionLabel != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = accent)
        Spacer(Modifier.width(10.dp))
        Text(
            "Voir la distance et le temps de trajet jusqu'à chaque pharmacie",
            modifier = Modifier.weight(1f),
            color = TextSecondary,
            fontSize = 13.sp,
        )
        if (actionLabel != null) {
            Text(
                actionLabel,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .clip(RoundedCornerShape(50))
                    .background(accent)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * List card for a health place. An active sponsored profile gets the highlighted frame, and the
 * card can always be tapped to open the profile by id.
 */
@Composable
fun showPlaceCard(
    place: HealthPlace,
    context: Context,
    onProfileClick: (String) -> Unit,
) {
    val profile = place.profile
    showCard(onClick = { onProfileClick(profile.id) }, highlighted = profile.isSponsoredActive) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                profile.name,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            showOpeningStatus(place.availability)
        }
        Text(
            listOf(categoryLabels[place.categoryId].orEmpty(), profile.district)
                .filter { it.isNotBlank() }
                .joinToString(" · "),
            color = TextHint,
            fontSize = 13.sp,
        )
        // place.reasons are shown as chips exactly as they are, unlike the emergency card, which
        // keeps only distance and time tags.
        showInfoChips(place.reasons)
        showContactActions(profile.phone, context) {
            val geopoint = profile.geopoint
            openInMaps(context, geopoint?.latitude, geopoint?.longitude, profile.name, listOf(profile.district))
        }
    }
}

/**
 * Lays out text chips that wrap onto new lines as needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showInfoChips(chips: List<String>) {
    // An empty list draws nothing, so no top padding is left behind either.
    if (chips.isEmpty()) return
    FlowRow(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        chips.forEach { chip ->
            Text(
                chip,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(ScreenBackground)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = TextSecondary,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Map tab. Marker data is built in a remembered block, a placeholder message is shown when there
 * are no markers, and otherwise an osmdroid MapView is hosted. Its update callback replaces the
 * markers on every recomposition and centres the map only the first time.
 */
@Composable
fun showMapBody(
    state: NearbyHealthUiState,
    categoryFilter: String,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val guardPharmacies = state.gardeRows
    val guardStatus = state.garde
    val places = state.picks
    val guardsActive = guardStatus.isActive
    // The block reads state.gardeRows and guardStatus directly. These match the guardPharmacies
    // and guardsActive keys, so any change to those rows, the picks, the filter or the active flag
    // rebuilds the list.
    val markers = remember(categoryFilter, guardPharmacies, places, guardsActive) {
        val guardMarkers = if (guardStatus.isActive) {
            state.gardeRows.mapNotNull { item ->
                val pharmacy = item.item
                val latitude = pharmacy.lat
                val longitude = pharmacy.lng
                if (latitude != null && longitude != null) {
                    // Guard markers carry isGuard = true, which later selects the guard-coloured
                    // icon.
                    MapMarker(latitude, longitude, item.item.name, "De garde · " + item.item.address, true)
                } else {
                    null
                }
            }
        } else {
            emptyList()
        }
        // Places already shown as guard pharmacies are skipped.
        val guardNames = guardMarkers.map { it.title.lowercase() }.toSet()
        // take(60) runs after the category filter but before positionless and guard-duplicate
        // places are dropped, so fewer than 60 place markers may appear even when more picks have
        // positions.
        val placeMarkers = places
            .filter { categoryFilter.isEmpty() || it.categoryId == categoryFilter }
            .take(60)
            .mapNotNull { place ->
                val profile = place.profile
                val geopoint = profile.geopoint
                if (geopoint == null) {
                    null
                } else if (guardNames.contains(profile.name.lowercase())) {
                    null
                } else {
                    // An empty phone still leaves the separator, giving a snippet such as
                    // "Category · ".
                    MapMarker(
                        geopoint.latitude,
                        geopoint.longitude,
                        profile.name,
                        (categoryLabels[place.categoryId] ?: "") + " · " + profile.phone,
                        false,
                    )
                }
            }
        // Guard markers come first, so the first marker used for the fallback centre is a guard
        // pharmacy whenever one has a position.
        guardMarkers + placeMarkers
    }
    // Returning here removes the remembered icons, the centred flag and the map view from
    // composition, so the DisposableEffect detaches the view. When markers come back, the map is
    // created and centred again.
    if (markers.isEmpty()) {
        Box(modifier = modifier.padding(24.dp), contentAlignment = Alignment.Center) {
            Text(
                "Les positions de ces lieux ne sont pas encore connues. Utilisez « Itinéraire » dans la liste.",
                color = TextHint,
                fontSize = 14.sp,
            )
        }
        return
    }
    val guardIcon = remember {
        // mutate() gives this copy its own state, so the tint does not reach other users of the
        // same drawable. A missing drawable leaves null, and no custom icon is set.
        context.getDrawable(R.drawable.marker_default)?.mutate()?.apply { setTint(guardColor.toArgb()) }
    }
    val placeIcon = remember {
        context.getDrawable(R.drawable.marker_default)?.mutate()?.apply { setTint(PrimaryBlue.toArgb()) }
    }
    val location = state.user
    val latitude = location.lat
    val longitude = location.lng
    // The centred flag makes zoom and centre apply once, so later updates do not move the view
    // after the user has panned.
    var centered by remember { mutableStateOf(false) }
    // The view is kept so the dispose callback can reach it.
    var mapView by remember { mutableStateOf<MapView?>(null) }
    // The Unit key runs the effect once. onDetach is called on the view when this part of the
    // composition leaves.
    DisposableEffect(Unit) {
        onDispose { mapView?.onDetach() }
    }
    // Only Marker overlays are removed before the new ones are added, so other overlays stay in
    // place.
    AndroidView(
        factory = { viewContext ->
            MapView(viewContext).also { view ->
                view.setTileSource(TileSourceFactory.MAPNIK)
                view.setMultiTouchControls(true)
                mapView = view
            }
        },
        modifier = modifier.clipToBounds(),
        update = { view ->
            view.overlays.removeAll { it is Marker }
            markers.forEach { marker ->
                view.overlays.add(
                    Marker(view).apply {
                        position = GeoPoint(marker.latitude, marker.longitude)
                        title = marker.title
                        snippet = marker.snippet
                        (if (marker.isGuard) guardIcon else placeIcon)?.let { icon = it }
                        // The anchor puts the bottom centre of the icon on the coordinate.
                        setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                    },
                )
            }
            if (!centered) {
                val first = markers.first()
                view.controller.setZoom(14.0)
                // Each coordinate falls back to the first marker on its own when the user value is
                // null.
                view.controller.setCenter(GeoPoint(latitude ?: first.latitude, longitude ?: first.longitude))
                centered = true
            }
            view.invalidate()
        },
    )
}

/**
 * Two-line section heading: a bold title and a hint-coloured subtitle, which is the city wherever
 * the screen uses it.
 */
@Composable
fun showSectionTitle(
    title: String,
    subtitle: String,
) {
    Column(
        modifier = Modifier.padding(start = 18.dp, top = 6.dp, end = 18.dp),
    ) {
        Text(text = title, color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(text = subtitle, color = TextHint, fontSize = 12.5.sp)
    }
}

/**
 * Pill tab button. When selected it has a white background with blue icon and text; otherwise it
 * is transparent with white content.
 */
@Composable
fun showTabButton(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (selected) Color.White else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (selected) PrimaryBlue else Color.White,
        )
        Text(
            text = " $label",
            color = if (selected) PrimaryBlue else Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Opens the dialer with a cleaned number. ACTION_DIAL only fills in the dialer and does not place
 * the call. Example: "+12 34-56 / 78" keeps "+12 34-56 ", which becomes "+123456".
 */
fun dialNumber(context: Context, raw: String) {
    // Only the first number of a "a / b" list is dialled.
    val number = raw.split("/").first().filter { it.isDigit() || it == '+' }
    // A value with no digits or plus sign opens nothing.
    if (number.isBlank()) return
    // runCatching discards any exception from startActivity, for example when there is no dialer,
    // so a tap then does nothing.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}

/**
 * Builds the chips for a guard pharmacy in a fixed order: night shift, distance, travel time,
 * rating. Any part whose value is missing is left out.
 */
fun guardPharmacyChips(item: GuardPharmacyItem): List<String> = buildList {
    // The comparison is exact, so only the value "nuit" adds the night chip.
    if (item.item.shift == "nuit") {
        add("Garde de nuit")
    }
    val distanceKm = item.km
    if (distanceKm != null) {
        // Under a kilometre the distance is rounded down to 50 m steps, at least 50 m.
        add(
            if (distanceKm < 1.0) {
                "${max(50, (distanceKm * 1000).toInt() / 50 * 50)} m"
            } else {
                // From one kilometre up, one decimal with the French comma is used; 3.46 gives
                // "3,5 km". Below it, 0.437 km gives 437 / 50 × 50 = 400 m, and 0.02 km gives 0,
                // raised to 50 m.
                String.format(Locale.FRANCE, "%.1f km", distanceKm)
            },
        )
    }
    val minutes = item.minutes
    if (minutes != null) {
        // Example: 12 minutes with byFoot true gives "≈ 12 min à pied", otherwise "≈ 12 min en
        // voiture".
        add("≈ " + minutes + " min " + (if (item.byFoot) "à pied" else "en voiture"))
    }
    // The rating chip needs both a positive count and a positive rating; for example 4.6 with 8
    // reviews gives "4,6 ★ (8)".
    val profile = item.profile?.takeIf { it.reviewCount > 0 && it.rating > 0f }
    if (profile != null) {
        add(String.format(Locale.FRANCE, "%.1f ★ (%d)", profile.rating, profile.reviewCount))
    }
}

/**
 * Formats an epoch-millisecond period in French, in the Africa/Brazzaville time zone, either as
 * one weekday with its date or as a "du … au …" range. New formatters are built on each call, so
 * nothing is shared between threads.
 */
fun formatGuardPeriod(start: Long, end: Long): String {
    val timeZone = TimeZone.getTimeZone("Africa/Brazzaville")
    val locale = Locale.FRANCE
    val format: DateFormat = SimpleDateFormat("d MMM", locale)
    format.timeZone = timeZone
    // Periods shorter than 36 hours are shown as a single day.
    if (end - start < 129_600_000L) {
        // 129,600,000 ms is 36 × 3,600,000. A 24-hour shift takes this branch and a 48-hour one
        // does not; an end before the start also lands here.
        val dayFormat: DateFormat = SimpleDateFormat("EEEE d MMMM", locale)
        dayFormat.timeZone = timeZone
        return dayFormat.format(Date(start))
    }
    // Both ends use the short "d MMM" pattern in the same zone.
    return "du " + format.format(Date(start)) + " au " + format.format(Date(end))
}

/**
 * Opens a map app. With both coordinates it uses a geo URI that pins the point with the encoded
 * label. Otherwise it uses a text search built from the label, the address parts and "Congo", with
 * blank parts removed. Example: label "P" with parts ["", "C"] searches "P, C, Congo".
 */
fun openInMaps(
    context: Context,
    latitude: Double?,
    longitude: Double?,
    label: String,
    addressParts: List<String>,
) {
    // Both coordinates must be present; a single null switches to the text search.
    val uri = if (latitude != null && longitude != null) {
        val encodedLabel = Uri.encode(label)
        Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($encodedLabel)")
    } else {
        val query = (listOf(label) + addressParts + "Congo")
            .filter { it.isNotBlank() }
            .joinToString(", ")
        // The 0,0 position with a q parameter asks the map app to search for the query instead of
        // showing a point.
        Uri.parse("geo:0,0?q=" + Uri.encode(query))
    }
    // Failures are discarded here too, so when no app handles the intent the tap does nothing.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/**
 * showLabelText in compiled form, as ValueLambda calls it: the changed flags first, the color as a
 * packed Color long, then the text and the composer.
 */
fun showLabelText(@Suppress("UNUSED_PARAMETER") changed: Int, color: Long, text: String, composer: androidx.compose.runtime.Composer) =
    app.ui.runComposable(composer) { showLabelText(text, Color(color.toULong())) }
