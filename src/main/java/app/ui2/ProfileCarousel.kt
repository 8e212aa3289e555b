package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
        val point = if (lat != null && lng != null) com.google.firebase.firestore.GeoPoint(lat, lng) else null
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
) = CardRail(title, cards, { onItemClick(it.profile ?: it.id) }, { onMoreClick(it.profile ?: it.id) }, subtitle)
