/*
 * Turns a directory snapshot, a duty-roster state and a user location into one health screen
 * state. Visible health-sector profiles are deduplicated into a shortlist. Each becomes a
 * HealthPick whose score blends relevance, open score, proximity and interest, then is multiplied
 * by availability, time-of-day and sponsorship factors. A greedy loop reorders the picks so no
 * single category dominates, and the final picks set the filter tab counts. Duty items separately
 * get missing data from matching profiles and haversine distances from the same origin, then are
 * sorted with DutyComparator.
 */
package app.profile

import app.database.UserLocation
import app.directory2.CategoryDirectorySnapshot
import app.directory2.GardeItem
import app.directory2.GardeState
import app.engagement.Availability
import app.engagement.CareCategories
import app.engagement.HealthPick
import app.engagement.ProfileScoring
import app.engagement.UserPlace
import app.ranking.BrushUtils
import com.evletia.annuairepro242.data.model.Profile
import java.util.Calendar
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Builds the health screen state for the given location.
 *
 * Visible profiles of the health sector are scored on proximity (decaying with
 * the estimated travel distance, or a district/city fallback), profile and
 * relevance scores and engagement, weighted by opening status and, for
 * non-emergency categories, by the hour. Picks are then taken greedily with a
 * per-category penalty so results spread over the categories. The on-duty list
 * is completed from matching profiles and ordered by distance.
 */
internal suspend fun StartupViewModel.searchNearby(
    gardeState: GardeState,
    snapshot: CategoryDirectorySnapshot,
    origin: UserLocation,
    now: Long,
    fallbackCity: String,
): SanteUi {
    val store      = snapshot
    // This is an identity check against the EMPTY singleton; it only sets the loading flag and
    // does not skip the scoring.
    val empty      = store === CategoryDirectorySnapshot.EMPTY
    val date       = Calendar.getInstance().apply { timeInMillis = now }
    // A blank origin city falls back to fallbackCity, which the city proximity fallback compares
    // against.
    val place      = UserPlace(origin.lat, origin.lng, origin.city.ifBlank { fallbackCity }, origin.district)

    // Profiles per health category.
    val cats       = store.categories.values.filter { it.sectorId == "sante" }
    val byCategory = cats.associate { it.id to (store.members[it.id] ?: emptyList()) }

    // Each visible profile once, under its first category in tab order.
    val keyOrder   = CareCategories.categoriesByKey.keys.toList()
    val shortlist  = LinkedHashMap<String, Pair<Profile, String>>()
    // Keys missing from keyOrder get index -1 and sort first. A profile listed in several
    // categories keeps the earliest one, since later entries hit containsKey.
    for ((categoryId, profiles) in byCategory.entries.sortedBy { keyOrder.indexOf(it.key) }) {
        for (profile in profiles) {
            if (!profile.isHidden && !shortlist.containsKey(profile.id)) shortlist[profile.id] = profile to categoryId
        }
    }

    val healthPicks: List<HealthPick> = if (shortlist.isEmpty()) emptyList() else {
        // Proximity scale from the median reachable travel distance.
        val dists = shortlist.values.mapNotNull { ProfileScoring.distanceKm(it.first, place)?.times(1.35) }
        val medianKm = if (dists.isEmpty()) null else {
            val sorted = dists.sorted()
            // For example, sorted [1, 3, 6, 10] gives (3 + 6) / 2 = 4.5.
            if (sorted.size % 2 == 1) sorted[sorted.size / 2] else (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2
        }
        // The decay scale is clamped to 1.5–8 km, and defaults to 4 km when no profile has a
        // distance.
        val typicalKm = medianKm?.coerceIn(1.5, 8.0) ?: 4.0
        // The floor of 1e-9 keeps the relevance division below away from zero. maxOf cannot fail
        // here, because the shortlist is non-empty in this branch.
        val relevanceCeiling = shortlist.values.maxOf { BrushUtils.relevanceScore(it.first) }.let { if (it < 1e-9) 1e-9 else it }

        val candidates = shortlist.values.map { (profile, categoryId) ->
            val travel     = ProfileScoring.distanceKm(profile, place)
            val timeEstimate = travel?.let {
                val straight = it * 1.35
                val walking  = straight < 1.2
                // Under 1.2 km the trip is on foot at 4.8 km/h; otherwise it is by car at 20 km/h
                // plus 4 minutes. For example, 0.9 km takes 11 min and 5 km takes 19 min, with a
                // minimum of 1.
                val minutes  = ((straight / (if (walking) 4.8 else 20.0)) * 60 + (if (walking) 0 else 4)).toInt()
                Triple(straight, if (minutes < 1) 1 else minutes, walking)
            }
            val proximity  = when {
                // For example, 4 km with typicalKm 4 gives exp(-1) ≈ 0.37, below the 0.55 district
                // fallback.
                timeEstimate != null -> exp(-timeEstimate.first / typicalKm)                                   // decays with travel distance
                !place.district.isBlank() && normalizeText(profile.district) == normalizeText(place.district) -> 0.55  // locality fallback
                !place.city.isBlank() && normalizeText(profile.city) == normalizeText(place.city) -> 0.25
                else -> 0.1
            }
            val open       = if (profile.horaires.isEmpty()) {
                val minuteOfDay = date.get(Calendar.HOUR_OF_DAY) * 60 + date.get(Calendar.MINUTE)
                when (profile.officialHours) {
                    "24h" -> Availability.OPEN
                    "nuit" -> if (minuteOfDay < 1200 && minuteOfDay >= 480) {
                        if (minuteOfDay >= 1140) Availability.OPENS_SOON else Availability.CLOSED
                    } else Availability.OPEN
                    else -> Availability.UNKNOWN
                }
            } else {
                // Opening hours are listed from Monday on.
                val horaire = profile.horaires.getOrNull((date.get(Calendar.DAY_OF_WEEK) + 5) % 7)
                if (horaire == null) Availability.UNKNOWN else {
                    val openAt  = BrushUtils.parseMinutes(horaire.open)
                    val closeAt = if (openAt != null) BrushUtils.parseMinutes(horaire.close) else null
                    // An unparseable time counts as closed, not unknown. The close time is parsed
                    // only when the open time parsed.
                    if (openAt == null || closeAt == null) Availability.CLOSED else {
                        val minuteOfDay = date.get(Calendar.HOUR_OF_DAY) * 60 + date.get(Calendar.MINUTE)
                        // When close is not after open, the hours cross midnight. For example,
                        // 22:00–02:00 is closed only from 02:00 to before 22:00.
                        val closedNow = if (closeAt > openAt) openAt > minuteOfDay || minuteOfDay >= closeAt
                                        else minuteOfDay < openAt && minuteOfDay >= closeAt
                        if (closedNow) {
                            // Opening soon means opening within the next 60 minutes of the same
                            // day; after closing time the gap is negative, so it counts as closed.
                            if (openAt - minuteOfDay in 1..60) Availability.OPENS_SOON else Availability.CLOSED
                        } else Availability.OPEN
                    }
                }
            }
            val openScore  = BrushUtils.openScore(profile)
            val relevance  = BrushUtils.relevanceScore(profile) / relevanceCeiling
            val openFactor = when (open) { Availability.OPEN -> 1.0; Availability.OPENS_SOON -> 0.3; Availability.CLOSED -> 0.12; Availability.UNKNOWN -> 0.55; else -> 1.0 }
            val urgency    = if (categoryId in CareCategories.emergencyKeys) 1.0 else {
                val hour = date.get(Calendar.HOUR_OF_DAY)
                when {
                    // Emergency categories keep full weight. Other categories drop to 0.35 from
                    // 20:00 to before 07:00, and to 0.6 on Sunday daytime.
                    hour >= 20 || hour < 7 -> 0.35                              // night: non-emergency categories weigh less
                    date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY -> 0.6
                    else -> 1.0
                }
            }
            val base       = 0.15 * relevance + (0.25 * openScore + 0.50 * proximity)
            // For example, relevance 1, openScore 0.5 and proximity 0.37 give base 0.15 + 0.125 +
            // 0.185 = 0.46. With interest 0, an open profile and daytime, the score is 0.46, or
            // about 0.497 when sponsored.
            val score      = (ProfileScoring.interestScore(profile, this.store, now) * 0.1 + base) * (openFactor * urgency) * (if (profile.isSponsoredActive) 1.08 else 1.0)
            HealthPick(
                profile    = profile,
                categoryId = categoryId,
                km         = timeEstimate?.first,
                minutes    = timeEstimate?.second,
                byFoot     = timeEstimate?.third ?: false,
                availability = open,
                score      = score,
                reasons    = buildList {
                    val ph = profile.officialHours
                    if (ph == "nuit") add("De nuit") else if (ph == "24h") add("24 h/24")
                    when (open) {
                        Availability.OPEN       -> add("Ouvert")
                        Availability.OPENS_SOON -> add("Ouvre bientôt")
                        Availability.CLOSED     -> add("Fermé")
                        else -> Unit
                    }
                    if (timeEstimate != null) {
                        // Below 1 km the distance is rounded down to 50 m steps with a 50 m floor,
                        // so 0.37 km shows as 350 m. Otherwise it shows one decimal with a French
                        // decimal comma.
                        val distanceStr = if (timeEstimate.first < 1.0) "${maxOf(50, (timeEstimate.first * 1000).toInt() / 50 * 50)} m" else "%.1f km".format(Locale.FRANCE, timeEstimate.first)
                        add(distanceStr)
                        add("≈ ${timeEstimate.second} min ${if (timeEstimate.third) "à pied" else "en voiture"}")
                    }
                    if (profile.reviewCount > 0 && profile.rating > 0f) add("%.1f ★ (%d)".format(Locale.FRANCE, profile.rating, profile.reviewCount))
                    if (profile.isVerified) add("Vérifié")
                },
            )
        }.sortedByDescending { it.score }

        // Greedy pick with a per-category decay so results spread across categories.
        val picks = ArrayList<HealthPick>()
        val perCatTaken = HashMap<String, Int>()
        val remaining   = candidates.toMutableList()
        // Each round rescans every remaining candidate, and the loop stops at 400 picks.
        while (remaining.isNotEmpty() && picks.size < 400) {
            var bestIndex = 0
            var bestWeight = -1.0
            for (index in remaining.indices) {
                val candidate = remaining[index]
                // Each earlier pick from the same category multiplies the weight by 0.85. For
                // example, after two picks a 0.5 score weighs 0.5 × 0.7225 ≈ 0.36.
                val weight = candidate.score * 0.85.pow((perCatTaken[candidate.categoryId] ?: 0).toDouble())
                // A strict comparison keeps the earliest index on ties, which is the higher-scored
                // candidate in the pre-sorted list.
                if (weight > bestWeight) { bestWeight = weight; bestIndex = index }
            }
            val chosen = remaining.removeAt(bestIndex)
            perCatTaken[chosen.categoryId] = (perCatTaken[chosen.categoryId] ?: 0) + 1
            picks += chosen
        }
        picks
    }

    // Filter counts over the final result set, only for tabs that have results.
    val filterTabs = CareCategories.categoriesByKey.mapNotNull { (key, label) ->
        val count = healthPicks.count { it.categoryId == key }
        // Tabs follow categoriesByKey order and appear only when the final picks contain that key.
        if (count > 0) HealthFilter(id = key as String, label = label as String, count = count) else null
    }

    // On-duty list: distances from the same origin, missing data taken from the matching profile.
    val byId   = store.all.associateBy { it.id }
    val ho     = date.get(Calendar.HOUR_OF_DAY)
    val dutyItems = gardeState.list?.items ?: emptyList()
    val rankedDuty = if (dutyItems.isEmpty()) emptyList() else {
        val duty = dutyItems.map { it ->
            val profile = it.profileId.takeIf { id -> !id.isBlank() }?.let { id -> byId[id] }
            // Coordinates on the duty item take precedence; the profile geopoint only fills in
            // missing ones.
            val lat     = it.lat ?: profile?.geopoint?.latitude
            val lng     = it.lng ?: profile?.geopoint?.longitude
            val placeLat = place.lat
            val placeLng = place.lng
            // Haversine distance in km.
            val km      = if (placeLat != null && placeLng != null && lat != null && lng != null) {
                val dLat = Math.toRadians(lat - placeLat)
                val dLng = Math.toRadians(lng - placeLng)
                val h    = sin(dLat / 2).pow(2) + cos(Math.toRadians(placeLat)) * cos(Math.toRadians(lat)) * sin(dLng / 2).pow(2)
                // This uses an Earth radius of 6371 km. The time estimate then applies the same
                // 1.35 factor and foot/car rule as the picks.
                asin(sqrt(h)) * (2 * 6371.0)
            } else null
            val time    = km?.let { kmValue ->
                val straight = kmValue * 1.35
                val walking  = straight < 1.2
                val minutes  = ((straight / (if (walking) 4.8 else 20.0)) * 60 + (if (walking) 0 else 4)).toInt()
                Triple(straight, if (minutes < 1) 1 else minutes, walking)
            }
            val phone = it.phone.ifBlank { profile?.phone.orEmpty() }
            GardeRow(
                item = GardeItem(it.name, it.address, it.district, phone, it.profileId, lat, lng, it.shift),
                km = time?.first, minutes = time?.second, byFoot = time?.third ?: false, profile = profile,
            )
        }
        val dutyKms       = duty.mapNotNull { row -> row.km }.sorted()
        // This takes the upper middle element without averaging, clamped to the same 1.5–8 km
        // range as typicalKm.
        val dutyTypicalKm = (if (dutyKms.isNotEmpty()) dutyKms[dutyKms.size / 2] else 4.0).coerceIn(1.5, 8.0)
        duty.sortedWith(DutyComparator(place, dutyTypicalKm))
    }

    // city is always fallbackCity, even when the origin has its own city.
    return SanteUi(
        loading = empty, city = fallbackCity, user = origin, garde = gardeState,
        gardeRows = rankedDuty, picks = healthPicks, filters = filterTabs,
        night = ho >= 20 || ho < 7, now = now,
    )
}
