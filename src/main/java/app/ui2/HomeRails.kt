package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.database.UserLocation
import com.evletia.annuairepro242.data.model.Profile
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A home-rail card for a profile: the first category as its trade, the distance from the user when
 * both have coordinates (and the user's are not approximate), and whether it is a favourite.
 */
fun toGridCard(user: UserLocation, acceptedIds: Set<String>, profile: Profile): RailCard {
    val point = profile.geopoint
    val lat = user.lat
    val lng = user.lng
    val distance = if (point != null && lat != null && lng != null) {
        formatDistance(haversineKm(lat, lng, point.latitude, point.longitude))
    } else null
    return RailCard(
        id = profile.id,
        name = profile.name,
        metier = profile.categories.firstOrNull().orEmpty(),
        photoUrl = profile.effectivePhotoUrl,
        distance = distance,
        isFavorite = profile.id in acceptedIds,
        profile = profile,
    )
}

private fun haversineKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** "350 m" under a kilometre, "2,4 km" above. */
private fun formatDistance(km: Double): String =
    if (km < 1.0) "${(km * 1000).toInt()} m" else String.format(java.util.Locale.FRANCE, "%.1f km", km)

/**
 * A titled horizontal rail of profile cards. Nothing is drawn for an empty list. A tap on a card
 * hands its profile to onProfileClick, the card's second action hands it to onContact.
 */
@Composable
fun FeedSectionHeader(
    title: String,
    cards: List<RailCard>,
    onProfileClick: (Profile) -> Unit,
    onContact: (Profile) -> Unit,
    subtitle: String? = null,
) = CardRail(title, cards, { it.profile?.let(onProfileClick) }, { it.profile?.let(onContact) }, subtitle)

/** The rail of [FeedSectionHeader]: a tap on a card hands the card to [onClick], its second action to [onContact]. */
@Composable
internal fun CardRail(
    title: String,
    cards: List<RailCard>,
    onClick: (RailCard) -> Unit,
    onContact: (RailCard) -> Unit,
    subtitle: String?,
) {
    if (cards.isEmpty()) return
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Column(Modifier.padding(horizontal = 14.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(cards, key = { it.id }) { card ->
                RailProfileCard(card, { onClick(card) }, { onContact(card) })
            }
        }
    }
}
