/*
 * Renders the profile screen for one profile from a ProfileUiState held in a Compose State. It
 * shows a spinner while loading, an error view whose retry reloads by tag, or a scrolling column
 * of sections. The class is built once with the view model, states and callbacks, then called like
 * a composable function with the scaffold's inner padding. User actions go to the view model
 * (favorites, contact tracking, ratings, card visibility, saved carousel items), to the caller's
 * lambdas (navigation, contact, messaging, map, share, claim, footer), or to both. Reading
 * uiState.value, locationState.value and userLocation.value during composition makes the screen
 * recompose when those states change.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.UserLocation
import app.profile.DiscoverViewModel
import app.profile.ProfileUiState
import app.ui.BusinessCardSection
import app.ui.ClaimProfileCard
import app.ui.GardeSchedule
import app.ui.LocalOnDutyIds
import app.ui.PharmacyStatusBanner
import app.ui.ProfileInsights
import app.ui.nextGardeStatus
import app.theme.AppColors
import app.util.distanceLabel
import com.evletia.annuairepro242.data.model.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each constructor value is stored and read only inside invoke. The State parameters are read
 * there on each composition rather than copied, so the caller keeps ownership of them and changes
 * arrive through recomposition.
 */
class ProfileScreenContent(
    private val viewModel: DiscoverViewModel,
    private val tag: String,
    private val onBack: () -> Unit,
    private val uiState: State<ProfileUiState>,
    private val locationState: State<Float>,
    private val onOpenProfile: (String) -> Unit,
    private val onContact: (Profile) -> Unit,
    private val onMessage: (Profile) -> Unit,
    private val onOpenMap: (Profile) -> Unit,
    private val onShare: (Profile) -> Unit,
    private val extraActions: @Composable RowScope.() -> Unit,
    private val onClaim: (Profile) -> Unit,
    private val onFooterAction: () -> Unit,
    private val userLocation: State<UserLocation?>
) {

    /**
     * Declared as operator invoke so callers write content(innerPadding). The branches are checked
     * in the order loading, error, profile. When nothing is loading, there is no error and the
     * profile is null, nothing is emitted at all.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // isLoading is checked first, so an error or profile still held in the state is not shown
        // while a load runs.
        if (uiState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColors.Primary, strokeWidth = 2.dp)
            }
        } else {
            // The error is copied into a local so the smart cast to non-null holds for the call
            // below; a property reached through State.value cannot be smart cast.
            val error = uiState.value.error
            if (error != null) {
                // The retry lambda asks the view model to reload by the same tag this screen was
                // built with; the back callback is passed through unchanged.
                ErrorContent(
                    error,
                    { viewModel.loadProfile(tag) },
                    onBack,
                    Modifier.padding(innerPadding)
                )
            } else {
                val profile = uiState.value.profile
                // Only a non-null profile produces content, and the local val keeps the smart cast
                // valid for every use inside the column.
                if (profile != null) {
                    // Modifier order matters here. The background sits outside the alpha layer, so
                    // it stays opaque while the content fades by locationState.value. innerPadding
                    // is applied before verticalScroll, so the padding stays fixed instead of
                    // scrolling away with the content.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.Background)
                            .alpha(locationState.value)
                            .padding(innerPadding)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Collecting favoriteProfiles here recomposes the column when favorites
                        // change. isFavorite is true when any entry's profileId equals this
                        // profile's id, and an empty list gives false.
                        val favorites = viewModel.favoriteProfiles.collectAsState().value
                        val isFavorite = favorites.any { it.profileId == profile.id }
                        // The context is captured during composition because the favorite toggle
                        // lambda below runs later, outside composition, where LocalContext cannot
                        // be read.
                        val context = LocalContext.current

                        // Banner shown while the owner previews the public page
                        if (uiState.value.isPreview) {
                            // The label takes the remaining width through weight(1f), which keeps
                            // the exit text at the end of the row; tapping that text runs onBack,
                            // the same callback the header uses.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color(0xFFFFF4DC))
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "Aper\u00e7u : c'est ce que voient vos visiteurs",
                                    modifier = Modifier.weight(1f),
                                    color = Color(0xFF633806),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Text(
                                    text = "Quitter",
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable(onClick = onBack)
                                        .padding(6.dp),
                                    color = Color(0xFF185FA5),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }

                        // The header receives the negated owner flag, so that value is false when
                        // the viewer owns the profile. The toggle passes the current isFavorite so
                        // the view model knows which way to flip.
                        ProfileHeader(
                            profile,
                            onBack,
                            isFavorite,
                            !uiState.value.isOwner,
                            { viewModel.toggleFavorite(context, profile, isFavorite) },
                            uiState.value.followerCount
                        )

                        // Offline banner with the date of the cached copy
                        val savedAt = uiState.value.savedAt
                        if (savedAt != null) {
                            // Locale.FRANCE gives French month abbreviations. The quoted parts of
                            // the pattern are literals, so the time renders like 14h07 after the
                            // day and month. The formatter is rebuilt on every recomposition of
                            // this branch.
                            val format = SimpleDateFormat("d MMM '\u00e0' HH'h'mm", Locale.FRANCE)
                            Row(
                                modifier = Modifier
                                    .padding(start = 14.dp, top = 12.dp, end = 14.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(Color(0xFFFFF7E6))
                                    .padding(horizontal = 12.dp, vertical = 9.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = g8.a_2.x(),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color(0xFF7A5A12)
                                )
                                Spacer(Modifier.width(8.dp))
                                // savedAt is converted to a Long and read by Date as epoch
                                // milliseconds; maxLines = 2 lets the label wrap once.
                                Text(
                                    text = "Hors connexion \u00b7 version enregistr\u00e9e le " +
                                        format.format(Date(savedAt.toLong())),
                                    color = Color(0xFF7A5A12),
                                    fontSize = 12.5.sp,
                                    fontFamily = FontFamily.Default,
                                    maxLines = 2
                                )
                            }
                        }

                        Column(
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            // Both the call and message actions record a contact through
                            // trackContact before handing off to the caller, while map and share
                            // go straight to their callbacks. extraActions is forwarded so the
                            // caller can add buttons to the same row.
                            ProfileActionButtons(
                                profile,
                                {
                                    viewModel.trackContact(profile)
                                    onContact(profile)
                                },
                                {
                                    viewModel.trackContact(profile)
                                    onMessage(profile)
                                },
                                { onOpenMap(profile) },
                                { onShare(profile) },
                                extraActions
                            )
                            PharmacyStatusBanner(profile)

                            // Upcoming on-duty windows, unless the profile is on duty right now
                            if (profile.id !in LocalOnDutyIds.current) {
                                // The status is computed against the current wall-clock time on
                                // each composition. The schedule appears when no status comes back
                                // or when its first component is false.
                                val gardeStatus = nextGardeStatus(profile.gardeNext, System.currentTimeMillis())
                                if (gardeStatus == null || !gardeStatus.first) {
                                    GardeSchedule(profile.gardeNext)
                                }
                            }

                            // The distance label gets the latest user location, which may be null.
                            ProfileLocationSection(profile, distanceLabel(profile, userLocation.value))

                            // Public profiles show only their description. Other types prefer bio
                            // and fall back to description when bio is blank, e.g. bio " " with
                            // description "A" yields "A".
                            val description = if (profile.type == "public") {
                                profile.description
                            } else {
                                profile.bio.ifBlank { profile.description }
                            }
                            // A blank result hides the whole section, title included.
                            if (description.isNotBlank()) {
                                ProfileSection(
                                    if (profile.type == "public") "Description" else "\u00c0 propos",
                                    profile.type
                                ) {
                                    Text(text = description)
                                }
                            }

                            if (profile.categories.isNotEmpty()) {
                                // The heading depends on type: public gives Secteur,
                                // entreprise_privee gives Activités, and every other type gives
                                // Métiers.
                                ProfileSection(
                                    when (profile.type) {
                                        "public" -> "Secteur"
                                        "entreprise_privee" -> "Activit\u00e9s"
                                        else -> "M\u00e9tiers"
                                    },
                                    profile.type
                                ) {
                                    CategoryChips(profile.categories)
                                }
                            }

                            ProfileInsights(profile.id, uiState.value.isOwner)

                            // Opening hours are limited to entreprise_privee and public profiles
                            // with at least one entry; isOpenNow is taken from the profile, not
                            // computed from the clock.
                            if ((profile.type == "entreprise_privee" || profile.type == "public") &&
                                profile.horaires.isNotEmpty()
                            ) {
                                OpeningHoursSection(profile.horaires, profile.isOpenNow, profile.type)
                            }

                            // Offers appear only for entreprise_privee profiles whose offres list
                            // is non-empty.
                            if (profile.type == "entreprise_privee" && profile.offres.isNotEmpty()) {
                                OffersSection(profile.offres, profile.type)
                            }

                            // The card section renders only while cardVisible is true; its
                            // visibility toggle and download action both go to the view model.
                            if (profile.cardVisible) {
                                BusinessCardSection(
                                    profile,
                                    uiState.value.isOwner,
                                    { visible -> viewModel.setCardVisible(profile, visible) },
                                    { viewModel.downloadCard(profile) }
                                )
                            }

                            // Profiles created by an admin without an owner can be claimed
                            if (profile.profileStatus == "admin_created" && profile.ownerId.isBlank()) {
                                ClaimProfileCard(profile.id, profile.name, { onClaim(profile) })
                            }

                            ProfileMetaSection(profile)

                            if (profile.type == "particulier") {
                                // Ratings are limited to particulier profiles. myRating is the
                                // viewer's own rating from the UI state, and a new choice is sent
                                // to rateProfile.
                                RatingSection(
                                    profile.rating,
                                    profile.reviewCount,
                                    uiState.value.myRating,
                                    { rating -> viewModel.rateProfile(profile, rating) }
                                )
                            }

                            // The footer button is centred through align, which is available
                            // because this lambda runs in ColumnScope.
                            TextButton(
                                onClick = onFooterAction,
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            ) {
                                FooterActionLabel()
                            }
                            Spacer(Modifier.height(4.dp))
                        }

                        // Builds the set of saved profile ids once and shares it with both
                        // carousels, so relatedProfiles can test membership by id. It reads the
                        // current value of the store's items.
                        val savedIds = viewModel.repository.favoriteStore.items.value
                            .map { it.profileId }
                            .toSet()
                        // The two carousels differ in their source list and toggle:
                        // similarProfiles with toggleSavedProfile here, nearbyProfiles with
                        // toggleNearbySavedProfile below. Both receive the same savedIds and
                        // userLocation.
                        ProfileCarousel(
                            "Vous aimerez aussi",
                            relatedProfiles(savedIds, userLocation, uiState.value.similarProfiles),
                            onOpenProfile,
                            { viewModel.toggleSavedProfile(it) },
                            "M\u00eame besoin, d'autres pros \u00e0 comparer"
                        )

                        val paidAd = uiState.value.paidAd
                        if (paidAd != null) {
                            // The ad box appears only when the state carries an ad, and the card
                            // gets the same onOpenProfile callback the carousels use.
                            Box(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
                                PaidAdCard(paidAd, onOpenProfile)
                            }
                        }

                        // ifBlank turns an empty or whitespace-only district into null, so no
                        // subtitle is passed. A district of Centre gives the subtitle Autres
                        // services près de Centre.
                        val district = profile.district.ifBlank { null }
                        val nearbySubtitle = if (district != null) "Autres services pr\u00e8s de ".plus(district) else null
                        ProfileCarousel(
                            "\u00c0 d\u00e9couvrir autour",
                            relatedProfiles(savedIds, userLocation, uiState.value.nearbyProfiles),
                            onOpenProfile,
                            { viewModel.toggleNearbySavedProfile(it) },
                            nearbySubtitle
                        )
                        Spacer(Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}
