/*
 * Builds the Compose screens and sections that show one profile or lists of profiles.
 * profileScreen starts a load on DiscoverViewModel keyed by its title argument, then renders from
 * the flows it collects: a fading loading overlay, an error with retry, or the profile with a
 * header row, a tab body and bottomActionBar. The opening hours, job offers and rating cards all
 * wrap their content in sectionWithTitle, which colors its divider from the type string.
 * ProfileContent drives SearchViewModel and LocationSearchViewModel through initial load, location
 * updates, refresh, paging and a filter sheet, and CategoriesScreen loads categories per title and
 * city. The composables here hold local UI state such as sheet visibility, the tapped star and
 * entrance flags, while loaded data comes from the view models.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.database.UserLocation
import app.poster.ShareIntents
import app.poster.JobOfferUtils
import ui.showResultCount
import com.evletia.annuairepro242.data.model.OffreEmploi
import app.util.AppHelpers
import app.profile.DiscoverViewModel
import app.proto.MenuContent
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.delay
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.computeHighlights
import app.theme.ScreenBackground
import app.theme.SheetBackground
import app.theme.SkeletonColor
import app.profile.ProfileListViewModel as CategoriesViewModel
import app.profile.LocationSearchViewModel
import app.profile.SearchViewModel
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.TypeColors

/**
 * Renders a list of day schedules inside a section card, with a live open or closed badge in the
 * header. Each entry is drawn in list order. Today's row is found by comparing its day with
 * getTodayJourIndex() and gets a tinted background and bold text. The warning row is drawn in
 * every case, including when the list is empty and the fallback text replaces the rows.
 */
@Composable
internal fun openingHoursSection(openingHours: List<OpeningHour>, isOpen: Boolean, type: String) {
    // Only the header badge uses this color; the divider bar gets its own color inside
    // sectionWithTitle from the same type string.
    val typeColor = TypeColors.colorForType(type)

    sectionWithTitle(
        title = "Horaires d'ouverture",
        type = type,
        // Badge statut en direct
        actionButton = { openingStatusBadge(isOpen = isOpen, typeColor = typeColor) }
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Avertissement si les heures ne sont pas confirmées
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                Text("⚠", fontSize = 8.sp, color = Color(0xFFB45309))
                Text("Horaires indicatifs", fontSize = 8.sp, color = Color(0xFFB45309), fontWeight = FontWeight.Medium)
            }

            // An empty list shows the italic placeholder below instead of any day row.
            if (openingHours.isNotEmpty()) {
                // Rows are not sorted here, so they appear in whatever order the caller supplies.
                openingHours.forEach { schedule ->
                    val isToday = schedule.day == getTodayJourIndex()

                    // For today's row the background is drawn first and the horizontal padding
                    // applied after it, so the text is inset within the tinted strip while other
                    // rows have no inset.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 1.dp)
                            .then(if (isToday) Modifier.background(AppColors.textPrimary.copy(alpha = 0.04f), RoundedCornerShape(4.dp)).padding(horizontal = 3.dp) else Modifier),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Jour
                        Text(
                            schedule.day,
                            fontSize = 9.sp,
                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                            color = when {
                                isToday -> AppColors.textPrimary
                                else -> AppColors.textSecondary
                            },
                            modifier = Modifier.width(80.dp)
                        )

                        // Plages horaires — ligne par créneau, aligné à droite
                        Column(
                            horizontalAlignment = Alignment.End,
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // Branches are checked in order: a day marked closed shows Fermé even
                            // if it also carries on-call or time data, and on-call wins over any
                            // time slots.
                            when {
                                schedule.isClosed -> {
                                    Text(
                                        "Fermé",
                                        fontSize = 9.sp,
                                        fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium,
                                        color = if (isToday) Color(0xFFEF4444) else Color(0xFFEF4444).copy(alpha = 0.5f)
                                    )
                                }
                                schedule.isOnCall -> {
                                    Text(
                                        "Garde 24h",
                                        fontSize = 9.sp,
                                        fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium,
                                        color = if (isToday) Color(0xFF8B5CF6) else Color(0xFF8B5CF6).copy(alpha = 0.5f)
                                    )
                                }
                                // A day that is neither closed nor on call but has no opening time
                                // shows a dash.
                                schedule.openTimes.isEmpty() -> {
                                    Text("—", fontSize = 9.sp, color = AppColors.textLight)
                                }
                                else -> {
                                    // Aligné à droite : premier slot ouvert|fermé, second slot en dessous
                                    Text(
                                        "${schedule.openTimes[0]} | ${schedule.closeTimes[0]}",
                                        fontSize = 9.sp,
                                        fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium,
                                        color = if (isToday) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.6f)
                                    )
                                    // Only the first two slots are displayed. closeTimes is read
                                    // at the same index as openTimes, so it must hold at least as
                                    // many entries as the slots shown. For example openTimes
                                    // [08:00, 14:00] with closeTimes [12:00, 18:00] gives 08:00 |
                                    // 12:00 with 14:00 | 18:00 below it.
                                    if (schedule.openTimes.size > 1) {
                                        // The end padding shifts the second slot left relative to
                                        // the first within the right-aligned column.
                                        Text(
                                            "${schedule.openTimes[1]} | ${schedule.closeTimes[1]}",
                                            fontSize = 9.sp,
                                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium,
                                            color = if (isToday) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.6f),
                                            modifier = Modifier.padding(end = 18.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Text(
                    "Horaires non renseignés",
                    fontSize = 9.sp,
                    color = AppColors.textLight,
                    fontStyle = FontStyle.Italic
                )
            }
        }
    }
}

// Composant générique pour toutes les sections
@Composable
internal fun sectionWithTitle(
    title: String,
    type: String,
    actionButton: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The match ignores case: entreprise and public get their own colors, and any other value
    // falls back to the default color.
    val typeColor = when {
        type.equals("entreprise", ignoreCase = true) -> TypeColors.enterpriseColor
        type.equals("public", ignoreCase = true) -> TypeColors.publicColor
        else -> TypeColors.defaultColor
    }

    // The card clips before drawing its background so the background follows the 16dp rounded
    // corners. The border uses the same shape, and padding comes last so the content sits inside
    // the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.cardBackground)
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Titles are upper-cased at display time, so callers pass them in normal case.
            Text(
                text = title.uppercase(),
                color = AppColors.textSecondary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.body,
                letterSpacing = 0.8.sp
            )
            // When no action composable is passed, the header holds only the title; SpaceBetween
            // pushes a given action to the right edge.
            actionButton?.invoke()
        }

        // Barre de couleur type
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            typeColor.copy(alpha = 0.6f),
                            typeColor.copy(alpha = 0.1f)
                        )
                    )
                )
        )

        // Contenu
        content()
    }
}

// En-tête du profil : icône du type, localisation, statut et badge d'état de la fiche
@Composable
internal fun profileHeader(
    profile: Profile,
    profileStatus: MenuContent
) {

    // The icon tile background comes from TypeColors.lightColorForType, while the icon tint is
    // chosen by a separate case-insensitive match on the type.
    val typeBg    = TypeColors.lightColorForType(profile.type)
    val typeColor = when {
        profile.type.equals("entreprise", ignoreCase = true) -> TypeColors.enterpriseLight
        profile.type.equals("public",     ignoreCase = true) -> TypeColors.publicLight
        else                                                  -> TypeColors.defaultLight
    }

    // The Spacer with weight 1f inside this row pushes the status badge to the end, while the icon
    // tile and the text column keep their natural widths.
    Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.cardBackground)
                .border(1.dp, AppColors.cardBorder, RoundedCornerShape(14.dp))
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icône du type
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(typeBg)
            ) {
                Icon(
                    imageVector = u0.g_2.g(),
                    contentDescription = null,
                    tint = typeColor,
                    modifier = Modifier.size(22.dp)
                )
            }
            // Nom + localisation
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The district is the main label when it has non-blank text, otherwise the city
                // is. The city appears as a second line only in the district case, so it is never
                // shown twice: a district D with city C shows D over C, while a blank district
                // shows C alone.
                val locationLabel = if (!profile.district.isBlank()) profile.district else profile.city
                Text(
                    text = locationLabel,
                    fontSize = 15.sp,
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.body
                )
                if (!profile.district.isBlank()) {
                    Text(
                        text = profile.city,
                        fontSize = 13.sp,
                        color = AppColors.textSecondary,
                        fontFamily = AppTypography.body
                    )
                }
                // The light background and tint computed above are passed down so the status label
                // matches the icon tile.
                profileStatusLabel(profileStatus, Modifier.padding(top = 4.dp), typeBg, typeColor)
            }

        Spacer(Modifier.weight(1f))

        // Badge d'état de la fiche
        val (statusLabel, statusColor) = when (profile.profileStatus) {
            "claimed" -> "Réclamé" to Color(0xFF0F6E56)
            "owner" -> "Propriétaire" to TypeColors.colorForType(profile.type)
            else -> "Annuaire" to AppColors.textSecondary
        }
        // The label and color chosen just above come from an exact, case-sensitive match on
        // profileStatus, unlike the type checks: claimed and owner get their own label and color,
        // and every other value shows Annuaire. The badge background is that color at 10% alpha.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(statusColor.copy(alpha = 0.1f))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                statusLabel,
                color = statusColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.body
            )
        }
    }
}


/**
 * Lists the offers as cards in the order given, inside a section whose divider follows the type.
 * An empty list leaves the section with its header and divider and no cards. The button accent
 * repeats the same case-insensitive type match that sectionWithTitle uses, so the button and the
 * divider agree for entreprise, public and other types.
 */
@Composable
internal fun jobOffersSection(jobOffers: List<OffreEmploi>, type: String) {
    sectionWithTitle(
        title = "Offres d'emploi",
        type = type
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            val accentColor = when {
                type.equals("entreprise", ignoreCase = true) -> TypeColors.enterpriseColor
                type.equals("public", ignoreCase = true) -> TypeColors.publicColor
                else -> TypeColors.defaultColor
            }

            // Each card uses background and border with the same 14dp shape rather than a clip, so
            // its content is not clipped to the rounded corners.
            jobOffers.forEach { offer ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.cardBackground, RoundedCornerShape(14.dp))
                        .border(1.dp, AppColors.cardBorder, RoundedCornerShape(14.dp))
                ) {
                    // The content column takes weight 1f, so it fills the row width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Contenu
                        Column(
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            modifier = Modifier
                                .weight(1f)
                                .padding(12.dp)
                        ) {
                            // Poste
                            Text(
                                text = offer.titre,
                                fontSize = 14.sp,
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.Bold
                            )

                            // Type détaillé
                            Text(offer.description,
                                fontSize = 12.sp,
                                color = AppColors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.weight(1f)
                            )

                            // Fermeture
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                Text("Date limite: ", fontSize = 11.sp, color = Color(0xFFDC2626))
                                // The expiry is converted with toDate() and its time value is
                                // formatted by JobOfferUtils.formatDate; when expiresAt or its
                                // conversion is null, a dash is shown instead.
                                Text(
                                    text = offer.expiresAt?.toDate()?.let { JobOfferUtils.formatDate(it.time) } ?: "—",
                                    color = Color(0xFFDC2626),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            // Bouton Postuler
                            Button(
                                onClick = {},
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .background(accentColor, RoundedCornerShape(14.dp)),
                                shape = RoundedCornerShape(14.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
                            ) {
                                Text(
                                    "En savoir plus",
                                    fontSize = 13.sp,
                                    color = Color.White,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows five tappable stars, a remove button and the average. selectedRating starts from the
 * user's own rating and is set locally on tap, so the stars change before the new userRating comes
 * back from the caller. Each tap reports the star number through onRateClick, and 0 is reported to
 * remove the vote.
 */
@Composable
internal fun evaluationSection(rating: Float, ratingCount: Int, userRating: Int, onRateClick: (Int) -> Unit ) {
        // Note sélectionnée, réinitialisée quand la note de l'utilisateur change
        var selectedRating by remember(userRating) { mutableStateOf(userRating) }
        // The type is always particulier, so the divider uses the default type color.
        sectionWithTitle("Évaluation", "particulier") {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {

            Text("Effectue ton choix en cliquant sur une note", fontSize = 11.sp, color = AppColors.textSecondary)

            // Étoiles 1-5 + 0 pour annuler
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Stars up to and including the selection are filled: with selectedRating 3, stars
                // 1 to 3 are highlighted and 4 and 5 are grey, and 0 leaves all five grey.
                for (i in 1..5) {
                    IconButton(
                        onClick = {
                            selectedRating = i
                            onRateClick(i)
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        // The content description adds an s from the second star on, giving 1
                        // étoile, then 2 étoiles and so on.
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = "$i étoile${if (i > 1) "s" else ""}",
                            modifier = Modifier.size(28.dp),
                            tint = if (i <= selectedRating) Color(0xFFFFC107) else Color.LightGray
                        )
                    }
                }
                // 0 = supprimer mon vote
                if (userRating > 0) {
                    // The remove button depends on the stored userRating, not the local selection.
                    // Tapping it reports 0 and leaves the local selection as it is until
                    // userRating changes and re-keys it.
                    IconButton(onClick = { onRateClick(0) }, modifier = Modifier.size(32.dp)) {
                        Icon(Lucide.X, null, Modifier.size(14.dp), tint = Color.Red.copy(alpha=0.6f))
                    }
                }
            }

            // The average is formatted with one decimal using the device's default locale, so 4.0
            // reads 4.0 in an English locale and 4,0 in a French one.
            Text("Note moyenne : ${"%.1f".format(rating.toDouble())} / 5 ($ratingCount votes)", fontSize = 11.sp, color = AppColors.textSecondary)


        }

    }
}



/**
 * Full profile screen: loads the profile named by title, then shows a loading overlay, an error
 * with retry, or the profile with its header, three tabs and the bottom action bar. Callers
 * receive profile ids rather than Profile objects: the favorite, contact and action bar callbacks
 * are wrapped to pass profile.id, except onDone, which calls onClose with no argument. onUpdate
 * also carries a type string and a value, such as call with the phone number.
 */
@Composable
fun profileScreen(
    title: String,
    onBack: () -> Unit,
    onFavorite: (String) -> Unit,
    onEdit: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onClaim: (String) -> Unit,
    onUpdate: (String, String, String) -> Unit,
    onClose: () -> Unit,
    onSave: (String) -> Unit,
    onNearbyClick: (String) -> Unit,
    viewModel: DiscoverViewModel = hiltViewModel(),
    onReport: (String) -> Unit = {},
    onShare: (String) -> Unit = {},
) {
    // The load restarts whenever title changes; the retry button reuses the same call.
    LaunchedEffect(title) { viewModel.profileLoad(title) }
    // ratingFlow carries the whole screen state used below: loading, error, profile, selected tab,
    // owner flag, user rating and rating message.
    val profileUiState by viewModel.ratingFlow.collectAsState()
    val location by viewModel.location.collectAsState()
    // engagementState is searched by id to decide whether the favorite button shows as set.
    val favorites by viewModel.engagementState.collectAsState()
    // The snackbar host state is remembered so a showing snackbar survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Affiche le message de notation puis l'efface
    LaunchedEffect(profileUiState.ratingMessage) {
        // showSnackbar suspends until the snackbar is dismissed or its short duration ends, and
        // only then is the message cleared. Clearing sets the key back to null, so a later
        // identical message changes the key again and is shown again. If the message changes while
        // one is on screen, the effect restarts and the clear call for the old one does not run.
        profileUiState.ratingMessage?.let { message ->
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
            viewModel.profileClearRatingMessage()
        }
    }

    // Set from an effect rather than during composition, so it follows isLoading one effect run
    // later and drives the overlay fade.
    var isFullScreenLoading by remember { mutableStateOf(false) }

// ✅ Observer l'état de chargement complet
    LaunchedEffect(profileUiState.isLoading) {
        isFullScreenLoading = profileUiState.isLoading
    }

    // ✅ Animation de fondu pour la transition de chargement
    val loadingAlpha by animateFloatAsState(
        targetValue = if (isFullScreenLoading) 1f else 0f,
        animationSpec = tween(durationMillis = 400),
        label = "fade"
    )

    // The Scaffold padding is applied to the inner Box so the overlay and the content both stay
    // inside the insets Scaffold reports.
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = AppColors.screenBackground
    ) { paddingValues ->

        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {

            // ✅ LOADING FULL SCREEN AVEC ANIMATION
            if (profileUiState.isLoading) {
                // The overlay is composed only while isLoading is true; its background and its
                // column share loadingAlpha, which rises from 0 to 1 over 400ms after loading
                // starts.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = loadingAlpha)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier.alpha(loadingAlpha)
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = AppColors.primary
                        )
                        Text(
                            "Chargement du profil...",
                            fontSize = 14.sp,
                            color = AppColors.textSecondary,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }

            // ✅ CONTENT AVEC ANIMATION D'APPARITION
            AnimatedVisibility(
                visible = !profileUiState.isLoading,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 600,
                        delayMillis = 200
                    )
                ),
                exit = fadeOut(animationSpec = tween(durationMillis = 300))
            ) {
                // The error branch is checked first, so an error hides any profile still held in
                // the state.
                when {
                    // ✅ ERROR
                    profileUiState.error != null -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                modifier = Modifier.padding(24.dp)
                            ) {
                                Text(
                                    profileUiState.error ?: "Erreur",
                                    fontSize = 14.sp,
                                    fontFamily = AppTypography.body,
                                    color = Color.Red
                                )
                                // Retry calls the same load as the initial effect, with the
                                // current title.
                                Button(onClick = { viewModel.profileLoad(title) }) {
                                    Text("Réessayer", fontFamily = AppTypography.body)
                                }
                            }
                        }
                    }

                    else -> {
                        // With no error and no profile, nothing is drawn inside the content area.
                        val profile = profileUiState.profile
                        if (profile != null) {
                            // ✅ ANIMATION POUR LE CONTENU
                            var contentVisible by remember {
                                // This flag lives inside the profile branch, so it starts false
                                // each time the branch enters composition, and the entrance
                                // animation plays again then.
                                mutableStateOf(false)
                            }

                            // ✅ Déclencher l'animation après un court délai
                            LaunchedEffect(profile.id) {
                                // The 100ms wait lets the outer fade-in start before the inner
                                // slide, fade and scale begin. The effect is keyed by profile.id,
                                // but once the flag is true a new id does not hide the content
                                // again.
                                delay(100) // Petit délai pour synchroniser
                                contentVisible = true
                            }

                            // The entrance runs three animations together: the column slides up
                            // from one eighth of its height, so an 800px column starts 100px
                            // lower, while it fades in over 400ms and scales from 95% to full size
                            // over 500ms.
                            AnimatedVisibility(
                                visible = contentVisible,
                                enter = slideInVertically(
                                    initialOffsetY = { fullHeight -> fullHeight / 8 },
                                    animationSpec = tween(
                                        durationMillis = 500,
                                        easing = EaseOutCubic
                                    )
                                ) + fadeIn(
                                    animationSpec = tween(durationMillis = 400)
                                ) + scaleIn(
                                    initialScale = 0.95f,
                                    animationSpec = tween(durationMillis = 500)
                                )
                            ) {
                                // The header row, tabs, the selected tab body and the action bar
                                // stack in this column from top to bottom.
                                Column(modifier = Modifier.fillMaxSize()) {
                                    // Header avec retour
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(Color.White)
                                            .padding(horizontal = 16.dp, vertical = 12.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        IconButton(onClick = { onBack() }) {
                                            Icon(Icons.Default.ChevronLeft, "Retour")
                                        }
                                        // The header shows the loaded profile's name, not the
                                        // title string used to load it.
                                        Text(
                                            text = profile.name,  // ✅ Afficher le nom du profil si dispo
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = AppTypography.body
                                        )
                                        // The spacer takes the remaining width so the favorite
                                        // button sits at the right edge.
                                        Spacer(Modifier.weight(1f))
                                        // Toggling passes only the id; the shown state changes
                                        // only when engagementState is updated by the view model.
                                        favoriteButton(
                                            isFavorite = favorites.any { it.id == profile.id },
                                            onToggle = { onFavorite(profile.id) }
                                        )
                                    }

                                    // The tabs receive only their labels here; which body is shown
                                    // comes from selectedTab in the view model state.
                                    profileStickyTabs(labs = listOf("Profil", "Contact", "Avis"))

                                    // Tab indexes follow the label order: 0 Profil, 1 Contact, 2
                                    // Avis. Any other value draws no body, while the header and
                                    // action bar still show.
                                    when (profileUiState.selectedTab) {
                                        // The collected user location and the nearby callback are
                                        // passed through unchanged.
                                        0 -> profileTabProfilviewI(profile = profile, location = location, onNearbyClick = onNearbyClick)
                                        // Rows are built in the fixed order call, whatsapp, email,
                                        // web, and a blank value drops its row, so a profile with
                                        // only an email shows one row.
                                        1 -> Column(modifier = Modifier.padding(12.dp)) {
                                            // Each detail that the profile gives opens through onUpdate, as the action bar's buttons do.
                                            listOf(
                                                Triple("call", Icons.Default.Call, profile.phone),
                                                Triple("whatsapp", Icons.Default.Chat, profile.whatsapp),
                                                Triple("email", Icons.Default.Email, profile.email),
                                                Triple("web", Icons.Default.Language, profile.siteWeb),
                                            ).filter { it.third.isNotBlank() }.forEach { (type, icon, value) ->
                                                Box(Modifier.fillMaxWidth().clickable { onUpdate(profile.id, type, value) }.padding(vertical = 10.dp)) {
                                                    // The row is wrapped in a clickable Box with
                                                    // vertical padding, so the whole padded width is the
                                                    // tap target.
                                                    modernInfoRow(icon, value)
                                                }
                                            }
                                        }
                                        2 -> Column(modifier = Modifier.padding(12.dp)) {
                                            Text("Avis", fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = AppTypography.body)
                                            // The average and count come from the profile, while
                                            // the user's own rating comes from the screen state. A
                                            // ProfileActionHandler built with the view model, the
                                            // profile and 1 is passed as the (Int) -> Unit rate
                                            // callback.
                                            evaluationSection(profile.rating, profile.reviewCount, profileUiState.userRating, ProfileActionHandler(viewModel, profile, 1))
                                        }
                                    }
                                    // The action bar sits below the tab body in the same column
                                    // and is shown for every tab; isOwner comes from the screen
                                    // state.
                                    bottomActionBar(
                                        profile = profile,
                                        isOwner = profileUiState.isOwner,
                                        onEdit = { onEdit(profile.id) },
                                        onNavigate = { onNavigate(profile.id) },
                                        onClaim = { onClaim(profile.id) },
                                        onDone = { onClose() },
                                        onUpdate = { type, content ->
                                            onUpdate(profile.id, type, content)
                                        },
                                        onSave = { onSave(profile.id) },
                                        onReport = { onReport(profile.id) },
                                        onShare = { onShare(profile.id) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Turns profiles into RailCard items one for one, keeping their order. The distance text comes
 * from AppHelpers.buildDistanceLabel passed through AppHelpers.describeLocation; a null location
 * is replaced by UserLocation.UNKNOWN, so a missing position does not drop a card. The location
 * State is read once per profile at call time. isFavorite is true only when savedIds contains the
 * exact id, and the full profile is kept on each card.
 */
fun toProfileItems(
    savedIds: Set<String>,
    location: State<UserLocation?>,
    profiles: List<Profile>
): List<RailCard> {

    return profiles.map { profile ->

        val distance = AppHelpers.describeLocation(AppHelpers.buildDistanceLabel(profile, location.value ?: UserLocation.UNKNOWN))

        // ShareIntents.primaryCategory supplies the metier label shown on the card.
        val primaryCategory = ShareIntents.primaryCategory(profile)

        RailCard(
            id = profile.id,
            name = profile.name,

            metier = primaryCategory,

            photoUrl = profile.effectivePhotoUrl,

            distance = distance,

            isFavorite = savedIds.contains(profile.id),

            profile = profile
        )
    }
}

/**
 * Draws an icon and text side by side in the same color. The icon has no content description, so
 * accessibility services read only the text.
 */
@Composable
fun modernInfoRow(icon: ImageVector, text: String, color: Color = AppColors.textPrimary) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = color, modifier = Modifier.size(16.dp))
        Text(text, fontSize = 14.sp, color = color, fontWeight = FontWeight.Normal, fontFamily = AppTypography.body)
    }
}

/**
 * ProfileContent - search results screen with a result count header, the active filter chips,
 * the result list and a filter bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileContent(
    title: String,
    subtitle: String,
    onBack: () -> Unit,
    onItemClick: (Int) -> Unit,
    onFilterClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    searchViewModel: SearchViewModel = hiltViewModel(),
    locationViewModel: LocationSearchViewModel = hiltViewModel()
) {
    // Results, filters and the refresh flag come from uiState, while locationState supplies the
    // coordinates used for loading and filtering.
    val uiState by searchViewModel.uiState.collectAsState()
    val listExtras by searchViewModel.listExtras.collectAsState()
    val locationState by locationViewModel.uiState.collectAsState()

    // Extract user location once for the effects and the result list
    val location = locationState.location
    // The coordinates are read on each recomposition; the initial load and applyFilters use
    // whatever values are current when they run.
    val userLat = location.lat
    val userLng = location.lng
    // Whether the filter bottom sheet is open; the result header and the inline filter bar open
    // it, and dismissing or applying closes it.
    var showBottomSheet by remember { mutableStateOf(false) }

    // Load initial data
    LaunchedEffect(title, subtitle) {
        // The initial load reruns only when title or subtitle changes; a later location change
        // goes through updateLocation instead of reloading.
        searchViewModel.loadInitial(title, subtitle, userLat, userLng)
    }

    LaunchedEffect(location) {
        // Each new location value is forwarded to the search view model, including the value
        // current on first composition.
        searchViewModel.updateLocation(location)
    }

    LaunchedEffect(uiState.refreshRequested) {
        // The whole current state is passed, so the view model sees the same snapshot that carried
        // the refresh flag. The effect runs again only when refreshRequested changes value.
        searchViewModel.onRefreshRequested(uiState)
    }

    // Fades the content in once it is first shown
    var contentVisible by remember { mutableStateOf(false) }
    // The Unit key makes this run once per entry into composition, flipping the flag after the
    // first composition so the alpha animates from 0 to 1 over 400ms.
    LaunchedEffect(Unit) {
        contentVisible = true
    }
    val contentAlpha by animateFloatAsState(
        targetValue = if (contentVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        label = "contentFade"
    )

    val resultsSize = uiState.results.size

    // Count active filters
    val filters = uiState.activeFilters
    // Each active filter counts as one chip: lists count only when non-empty, maxDistanceKm and
    // minRating count when not null, and each boolean counts only when true. For example two
    // cities, a minimum rating and isRecruiting give a count of 3.
    val activeChips = listOfNotNull(
        filters.cities.takeIf { it.isNotEmpty() },
        filters.types.takeIf { it.isNotEmpty() },
        filters.categories.takeIf { it.isNotEmpty() },
        filters.maxDistanceKm,
        filters.minRating,
        if (filters.isRecruiting) true else null,
        if (filters.isAvailableNow) true else null,
        if (filters.isVerifiedOnly) true else null
    )
    val filterCount = activeChips.size

    Box(modifier = Modifier.fillMaxSize().background(ScreenBackground)) {
        // The fade is applied through a graphics layer, so the header, the filter chips and the
        // list fade together.
        Column(modifier = Modifier.fillMaxSize().graphicsLayer { alpha = contentAlpha }) {
            // Result count + back/filter controls
            showResultCount(title, resultsSize, filterCount, onBack, { showBottomSheet = true })

            // Compact filter chips
            renderFilters(filters,
                onApply = { showBottomSheet = true }
            )

            // Results list
            Box(modifier = Modifier.fillMaxSize()) {
                // States are checked in order: loading shows the shimmer even when old results or
                // an error exist, an error comes next, and the no-results view appears only when
                // neither applies.
                when {
                    uiState.isLoading -> {
                        // Loading shimmer
                        LazyColumn(
                            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            item {
                                // The shimmer is the single item of a LazyColumn, so it gets the
                                // same padding and spacing as a list.
                                LoadingShimmer(modifier = Modifier.fillMaxWidth())
                            }
                        }
                    }
                    uiState.error != null -> {
                        // Error state
                        showErrorWithRetry(
                            error = uiState.error!!,
                            onRetry = { searchViewModel.retry() })
                    }
                    // The no-results view is built from the title only.
                    uiState.results.isEmpty() -> {
                        // No results
                        showNoResults(title)
                    }
                    else -> {
                        // Results
                        val listState = rememberLazyListState()

                        // Requests the next page when the end of the list becomes visible
                        LaunchedEffect(listState, uiState.results.size) {
                            // snapshotFlow emits the last visible index only when it changes. Once
                            // it reaches the last result index, loadMore is requested; with 20
                            // results that happens when index 19 comes into view. The effect is
                            // keyed by the result count, so after a page arrives it restarts and
                            // compares against the new last index.
                            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                                .collect { lastVisible ->
                                    if (lastVisible != null && lastVisible >= uiState.results.lastIndex) {
                                        searchViewModel.loadMore()
                                    }
                                }
                        }

                        // computeHighlights runs again only when the result list changes; its keys
                        // are profile ids and mark the highlighted entries.
                        val combinedScores = remember(uiState.results) {
                            computeHighlights(uiState.results)
                        }

                        // Numbered slots about every 7 items, moved past highlighted profiles
                        // and the item right after each of them
                        val slotPositions = remember(uiState.results, combinedScores) {
                            // Indexes of highlighted profiles, used to keep dividers off them and
                            // off the item right after each one.
                            val highlightedIndices = uiState.results.withIndex()
                                .filter { combinedScores.containsKey(it.value.id) }
                                .map { it.index }
                                .toSet()
                            val total = uiState.results.size
                            val positions = LinkedHashMap<Int, Int>()
                            // Targets start at index 7 and advance by 7, and slot counts targets
                            // whether or not one was placed.
                            var next = 7
                            var slot = 0
                            while (next < total) {
                                var position = next
                                // A target moves forward while it or the item before it is
                                // highlighted. With 20 results and index 7 highlighted, target 7
                                // moves to 8, whose predecessor is highlighted, then to 9, giving
                                // slot 0 at index 9. The next target 14 is free and gets slot 1,
                                // and 21 is past the end, so the result is {9: 0, 14: 1}.
                                while (position < total &&
                                    (highlightedIndices.contains(position) || highlightedIndices.contains(position - 1))
                                ) {
                                    position++
                                }
                                // A target pushed past the end of the list is dropped, and an
                                // index that already holds a divider is not reassigned.
                                if (position < total && !positions.containsKey(position)) {
                                    positions[position] = slot
                                }
                                slot++
                                next += 7
                                // If the moved position reached the next target, the next search
                                // starts just after it, so divider indexes keep increasing. With
                                // indexes 7 through 14 highlighted, target 7 moves to 16 and the
                                // next target becomes 17 instead of 14.
                                if (position >= next) {
                                    next = position + 1
                                }
                            }
                            // Results with 7 or fewer items produce an empty map and therefore no
                            // dividers.
                            positions
                        }

                        LazyColumn(
                            modifier = Modifier.background(Color.Transparent),
                            state = listState,
                            contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp)
                        ) {
                            // A divider is drawn above each item whose index is a key of
                            // slotPositions.
                            itemsIndexed(uiState.results) { index, profile ->
                                if (slotPositions.containsKey(index)) {
                                    HorizontalDivider()
                                }
                                val isHighlight = combinedScores.containsKey(profile.id)
                                // Each result is rendered as its id in small text, in the primary
                                // color and medium weight when highlighted. A tap reports the list
                                // index, not the id, so the caller must resolve it against the
                                // same results list.
                                Text(
                                    text = profile.id.toString(),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = if (isHighlight) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                    fontWeight = if (isHighlight) FontWeight.Medium else FontWeight.Normal,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onItemClick(index) }
                                        .padding(vertical = 4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Bottom sheet
    if (showBottomSheet) {
        // The sheet opens fully expanded with no drag handle; dismissing it only closes it,
        // without applying anything.
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = SheetBackground,
            dragHandle = null
        ) {
            // Inside the sheet, applying runs applyFilters with the current coordinates and then
            // closes the sheet, while the inline filter bar above only opens the sheet.
            renderFilters(uiState.activeFilters,
                onApply = {
                    searchViewModel.applyFilters(userLat, userLng)
                    showBottomSheet = false
                }
            )
        }
    }
}

/**
 * CategoriesScreen - loads categories per city.
 */
@Composable
fun CategoriesScreen(
    title: String?,
    subtitle: String?,
    city: String,
    onBack: () -> Unit,
    onCategoryClick: (String) -> Unit,
    categoriesViewModel: CategoriesViewModel = hiltViewModel()
) {
    // Loading restarts when title or city changes; subtitle is only displayed.
    val state by categoriesViewModel.state.collectAsState()
    LaunchedEffect(title, city) { categoriesViewModel.load(title, city) }
    // The whole top bar row is clickable and calls onBack; it shows the city and the subtitle,
    // with a null subtitle shown as empty text.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.clickable(onClick = onBack),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = city)
                Text(text = subtitle.orEmpty())
            }
        },
        containerColor = ScreenBackground
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // While loading, one shimmer block replaces the list. Otherwise each category is a
            // clickable text that passes its own name to onCategoryClick, and an empty list leaves
            // the column blank.
            if (state.isLoading) {
                LoadingShimmer(modifier = Modifier.fillMaxWidth())
            } else {
                state.categories.forEach { category ->
                    Text(
                        text = category,
                        modifier = Modifier.clickable { onCategoryClick(category) }
                    )
                }
            }
        }
    }
}

/**
 * Placeholder grid of five rows with two pulsing tiles each.
 */
@Composable
fun LoadingShimmer(modifier: Modifier) {
    // A single infinite transition drives every tile, so all of them pulse together.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The alpha goes from 0.3 to 0.7 over 900ms and back in reverse, so a full pulse takes 1800ms;
    // reading its value during composition recomposes the grid on each frame.
    val shimmerAlpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "shimmer"
    )
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Five rows of two tiles give ten placeholders, each 130dp tall, with 10dp gaps between
        // rows and between tiles.
        repeat(5) {
            // The IntrinsicSize.Min height sizes the row to its tallest tile.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                repeat(2) {
                    // weight(1f) splits the row width equally between the two tiles after the gap,
                    // and clipping before the background rounds each tile's color to 18dp corners.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(130.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(SkeletonColor.copy(alpha = shimmerAlpha.value))
                    )
                }
            }
        }
    }
}

/**
 * File-private constant holding zero.
 */
private const val NONE: Int = 0
