/*
 * Builds composable content lambdas for a feed screen: one fills a photo's status dropdown, and
 * three fill lazy-list section items. Each section item reads a State holding a list of profiles
 * and maps every Profile through toGridCard, using the user's location and the accepted ids. It
 * then hands the cards to FeedSectionHeader together with the profile-click and contact callbacks.
 * Reading State.value inside the lambdas means Compose recomposes the item when those lists
 * change. Every menu action sets menuExpanded to false before calling its callback, so the menu
 * closes first.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.UserLocation
import app.directory2.GalleryPhoto
import app.engagement.EngagementStore
import app.profile.LocationUiState
import app.ui2.FeedSectionHeader
import app.ui2.toGridCard
import com.evletia.annuairepro242.data.model.Profile
import app.theme.AppColors

// Dropdown menu content for a photo: the moderation note (if any), then the available actions.
fun photoStatusMenuContent(
    photo: GalleryPhoto,
    onContest: () -> Unit,
    onEdit: () -> Unit,
    onViewStatus: () -> Unit,
    onDelete: () -> Unit,
    menuExpanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
            val status = photo.status
            val adminNote = photo.adminNote
            val statusNote = when {
                // The branch order sets priority: a "contested" status hides any admin note, and
                // an admin note outranks the refusal reason. For example, status "refused" with a
                // blank adminNote shows photo.reason.
                status == "contested" -> "Contestation envoyée : un administrateur examine la photo."
                adminNote.isNotBlank() -> "Réponse de l’administrateur : $adminNote"
                // A refused photo with a blank reason ends with an empty note, so the note and
                // divider below are skipped.
                status == "refused" -> photo.reason
                else -> ""
            }
            if (statusNote.isNotBlank()) {
                // Red is keyed to the status alone, so a refused photo that shows an admin reply
                // is also drawn in red.
                Text(
                    text = statusNote,
                    fontSize = 12.sp,
                    color = if (status == "refused") Color(0xFFB42318) else AppColors.TextSecondary,
                    modifier = Modifier.widthIn(max = 260.dp).padding(horizontal = 14.dp, vertical = 8.dp),
                    fontFamily = FontFamily.SansSerif
                )
                // The divider separates the note from the actions and is drawn only when a note is
                // shown.
                HorizontalDivider()
            }
            if (status == "refused" && !photo.contested) {
                // Contesting needs both a "refused" status and a false contested flag; the status
                // and the flag are checked separately.
                DropdownMenuItem(
                    text = { Text("Contester") },
                    onClick = { menuExpanded.value = false; onContest() },
                    leadingIcon = { Icon(Icons.Default.Warning, contentDescription = null) }
                )
            }
            DropdownMenuItem(
                text = { Text("Modifier") },
                onClick = { menuExpanded.value = false; onEdit() },
                leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
            )
            DropdownMenuItem(
                text = { Text("Voir la validation") },
                onClick = { menuExpanded.value = false; onViewStatus() },
                leadingIcon = { Icon(Icons.Default.Info, contentDescription = null) }
            )
            DropdownMenuItem(
                text = { Text("Supprimer") },
                onClick = { menuExpanded.value = false; onDelete() },
                leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) }
            )
}

/**
 * Builds the "Pour vous" section, whose subtitle depends on whether the engagement store has
 * recorded any recent views.
 */
fun forYouSectionItem(
    engagement: EngagementStore,
    onProfileClick: (Profile) -> Unit,
    onContact: (Profile) -> Unit,
    forYouProfiles: State<List<Profile>>,
    user: UserLocation,
    acceptedIds: Set<String>
): @Composable LazyItemScope.() -> Unit = {
            val subtitle = synchronized(engagement.recentViews) {
                // The check runs under a lock on the recentViews object itself, so it sees a
                // consistent state with respect to any code that synchronizes on the same object.
                // Only emptiness is tested, not what was viewed.
                if (engagement.recentViews.isNotEmpty()) {
                    "D'après ce que vous cherchez"
                } else "Les mieux notés près de chez vous"
            }
            val cards = forYouProfiles.value.map { toGridCard(user, acceptedIds, it) }
            FeedSectionHeader("Pour vous", cards, onProfileClick, onContact, subtitle)
}

/**
 * The raw query is placed between guillemets in the section title; a blank query still produces
 * the title, with nothing between the marks.
 */
fun searchSectionItem(
    query: String,
    onProfileClick: (Profile) -> Unit,
    onContact: (Profile) -> Unit,
    searchProfiles: State<List<Profile>>,
    user: UserLocation,
    acceptedIds: Set<String>
): @Composable LazyItemScope.() -> Unit = {
            val list = searchProfiles.value
            FeedSectionHeader("Parce que vous avez cherché « $query »", list.map { toGridCard(user, acceptedIds, it) }, onProfileClick, onContact)
}

/**
 * Uses the manually chosen district from the location UI state when it is not blank, for example
 * "Nouveaux à X"; otherwise it falls back to the generic directory title.
 */
fun newOnDirectorySectionItem(
    onProfileClick: (Profile) -> Unit,
    onContact: (Profile) -> Unit,
    locationUiState: MutableState<LocationUiState>,
    newOnDirectory: State<List<Profile>>,
    user: UserLocation,
    acceptedIds: Set<String>
): @Composable LazyItemScope.() -> Unit = {
            val title = if (locationUiState.value.manualDistrict.isNotBlank()) {
                "Nouveaux à ${locationUiState.value.manualDistrict}"
            } else "Nouveaux sur l'annuaire"
            val cards = newOnDirectory.value.map { toGridCard(user, acceptedIds, it) }
            FeedSectionHeader(title, cards, onProfileClick, onContact)
}
