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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.database.UserLocation
import app.engagement.ProfileSnapshot
import com.evletia.annuairepro242.data.model.Profile

/** The home rails of profile cards ("Près de chez vous", "Vus récemment") in compiled form. */
object ProfileCarousel {

    /** The rail card of [profile]: trade, distance from [location], favourite when in [favoriteIds]. */
    @JvmStatic
    fun profileItem(location: UserLocation, favoriteIds: Set<String>, profile: Profile): RailCard =
        toGridCard(location, favoriteIds, profile)

    /**
     * The rail card of a recently viewed profile, from what was kept of it when viewed. It holds no
     * full profile, so a tap hands on its id.
     */
    @JvmStatic
    fun snapshotItem(location: UserLocation, favoriteIds: Set<String>, snapshot: ProfileSnapshot): RailCard {
        val lat = snapshot.lat
        val lng = snapshot.lng
        val point = if (lat != null && lng != null) firestore.transactions.GeoPoint(lat, lng) else null
        val card = toGridCard(
            location,
            favoriteIds,
            Profile(
                id = snapshot.id,
                type = snapshot.type,
                name = snapshot.name,
                categories = listOfNotNull(snapshot.metier.takeIf { it.isNotBlank() }),
                district = snapshot.district,
                city = snapshot.city,
                photoUrl = snapshot.photoUrl,
                geopoint = point,
            ),
        )
        return card.copy(profile = null)
    }

    /**
     * A titled rail of [items]; nothing is drawn for an empty list. A tap on a card hands its
     * profile (or its id when it has none) to [onItemClick], "Contacter" hands it to [onMoreClick].
     * [subtitle] null (bit 4 of [defaults]) draws no subtitle.
     */
    @JvmStatic
    fun CarouselSection(
        title: String,
        items: List<RailCard>,
        onItemClick: (Any?) -> Unit,
        onMoreClick: (Any?) -> Unit,
        subtitle: String?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = { Rail(title, items, onItemClick, onMoreClick, subtitle) }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}

@Composable
private fun Rail(
    title: String,
    cards: List<RailCard>,
    onItemClick: (Any?) -> Unit,
    onMoreClick: (Any?) -> Unit,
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
                RailProfileCard(
                    card,
                    { onItemClick(card.profile ?: card.id) },
                    { onMoreClick(card.profile ?: card.id) },
                )
            }
        }
    }
}
