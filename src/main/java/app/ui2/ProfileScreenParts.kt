package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.database.UserLocation
import app.profile.DiscoverViewModel
import app.profile.SearchFilters
import app.theme.AppColors
import app.theme.AppTypography
import app.util.AppHelpers
import com.evletia.annuairepro242.data.model.Profile

/** Heart toggle of the profile header; the new state comes back through the caller. */
@Composable
fun favoriteButton(isFavorite: Boolean, onToggle: () -> Unit) {
    IconButton(onClick = onToggle) {
        Icon(
            if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = if (isFavorite) "Retirer des favoris" else "Ajouter aux favoris",
            tint = if (isFavorite) Color.Red else AppColors.textSecondary
        )
    }
}

/**
 * Tabs of the profile screen. The selected index lives in the profile state of the screen's
 * [DiscoverViewModel] (the same instance profileScreen reads), so the tab body follows it.
 */
@Composable
fun profileStickyTabs(labs: List<String>, viewModel: DiscoverViewModel = hiltViewModel()) {
    val state by viewModel.ratingFlow.collectAsState()
    TabRow(selectedTabIndex = state.selectedTab.coerceIn(0, (labs.size - 1).coerceAtLeast(0))) {
        labs.forEachIndexed { index, label ->
            Tab(
                selected = state.selectedTab == index,
                onClick = { viewModel.ratingState.value = viewModel.ratingState.value.copy(selectedTab = index) },
                text = { Text(label, fontFamily = AppTypography.body) }
            )
        }
    }
}

/** "Profil" tab: description (or bio), categories, place and distance, and the nearby search. */
@Composable
fun profileTabProfilviewI(profile: Profile, location: UserLocation, onNearbyClick: (String) -> Unit) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // As in ProfileScreenContent: a public profile shows its description, others their bio first.
        val about = if (profile.type == "public") profile.description else profile.bio.ifBlank { profile.description }
        if (about.isNotBlank()) {
            Text(about, fontSize = 14.sp, fontFamily = AppTypography.body)
        }
        if (profile.categories.isNotEmpty()) {
            modernInfoRow(Icons.Filled.Work, profile.categories.joinToString(" · "))
        }
        val place = listOf(profile.district, profile.city).filter { it.isNotBlank() }.joinToString(", ")
        if (place.isNotEmpty()) modernInfoRow(Icons.Filled.LocationOn, place)
        AppHelpers.describeLocation(AppHelpers.buildDistanceLabel(profile, location))?.let {
            modernInfoRow(Icons.Filled.LocationOn, it, AppColors.textSecondary)
        }
        if (profile.phone.isNotBlank()) modernInfoRow(Icons.Filled.Phone, profile.phone)
        Text(
            "Voir à proximité",
            fontSize = 13.sp,
            color = AppColors.primary,
            fontFamily = AppTypography.body,
            modifier = Modifier.clickable { onNearbyClick(profile.id) }
        )
    }
}

/**
 * Actions under the profile: the owner edits or closes; a visitor contacts (onUpdate with the
 * contact kind and value), saves, opens or claims the profile.
 */
@Composable
fun bottomActionBar(
    profile: Profile,
    isOwner: Boolean,
    onEdit: () -> Unit,
    onNavigate: () -> Unit,
    onClaim: () -> Unit,
    onDone: () -> Unit,
    onUpdate: (String, String) -> Unit,
    onSave: () -> Unit,
    onReport: () -> Unit = {},
    onShare: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (isOwner) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onEdit, modifier = Modifier.weight(1f)) { Text("Modifier") }
                OutlinedButton(onClick = onDone, modifier = Modifier.weight(1f)) { Text("Terminé") }
            }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (profile.phone.isNotBlank()) {
                    Button(onClick = { onUpdate("call", profile.phone) }, modifier = Modifier.weight(1f)) { Text("Appeler") }
                }
                if (profile.whatsapp.isNotBlank()) {
                    Button(onClick = { onUpdate("whatsapp", profile.whatsapp) }, modifier = Modifier.weight(1f)) { Text("WhatsApp") }
                }
                if (profile.email.isNotBlank()) {
                    OutlinedButton(onClick = { onUpdate("email", profile.email) }, modifier = Modifier.weight(1f)) { Text("E-mail") }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onSave, modifier = Modifier.weight(1f)) { Text("Enregistrer") }
                OutlinedButton(onClick = onNavigate, modifier = Modifier.weight(1f)) { Text("Ouvrir") }
                OutlinedButton(onClick = onClaim, modifier = Modifier.weight(1f)) { Text("Revendiquer") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onShare) { Text("Partager") }
                TextButton(onClick = onReport) { Text("Signaler ce profil") }
            }
        }
    }
}

/** Error message of the results list with a retry button. */
@Composable
fun showErrorWithRetry(error: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        Text(error, fontSize = 14.sp, color = Color.Red, fontFamily = AppTypography.body)
        Button(onClick = onRetry) { Text("Réessayer", fontFamily = AppTypography.body) }
    }
}

/**
 * Active filter chips of the results screen with a "Filtres" action; both hand [filters] to
 * [onApply] (the screen opens its filter sheet there, or applies them from inside the sheet).
 */
@Composable
fun renderFilters(filters: SearchFilters, onApply: (SearchFilters) -> Unit) {
    Column {
        renderFilters(filters, onClear = { onApply(filters) })
        TextButton(onClick = { onApply(filters) }, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text("Filtres", fontFamily = AppTypography.body)
        }
    }
}

/**
 * Opens the map app on a place: at [lat], [lng] under [label] when both are known, else a search
 * for the non-blank [parts] of its address. Without a map app nothing opens.
 */
fun openMapLocation(context: Context, lat: Double?, lng: Double?, label: String, parts: List<String>) {
    val uri = if (lat != null && lng != null) "geo:$lat,$lng?q=$lat,$lng(${Uri.encode(label)})"
    else "geo:0,0?q=" + Uri.encode((listOf(label) + parts).filter { it.isNotBlank() }.joinToString(", "))
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (_: ActivityNotFoundException) {
    }
}
