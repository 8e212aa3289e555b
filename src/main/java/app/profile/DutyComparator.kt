package app.profile

import app.engagement.UserPlace
import kotlin.math.exp

/**
 * Orders on-duty rows nearest first: proximity exp(-km / typicalKm), or without a distance 0.55
 * in the user's district and 0.1 elsewhere; rows linked to a profile win ties, then by name.
 */
class DutyComparator(private val place: UserPlace, private val typicalKm: Double) : Comparator<GardeRow> {
    private fun proximity(row: GardeRow): Double {
        val km = row.km
        if (km != null) return exp(-km / typicalKm)
        return if (place.district.isNotBlank() && normalizeText(row.item.district) == normalizeText(place.district)) 0.55 else 0.1
    }

    override fun compare(a: GardeRow, b: GardeRow): Int {
        val byProximity = proximity(b).compareTo(proximity(a))
        if (byProximity != 0) return byProximity
        val byPartner = (b.profile != null).compareTo(a.profile != null)
        if (byPartner != 0) return byPartner
        return a.item.name.compareTo(b.item.name)
    }
}
