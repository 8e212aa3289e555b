package app.directory2

import kotlinx.coroutines.CoroutineScope

/** What the OS geocoder gives for a position: (district, city). */
typealias GeocodeResult = Pair<String, String>

class SuspendCallWithCoordinates(
    private val source: LocationRepository,
    private val latitude: Double,
    private val longitude: Double,
) : suspend (CoroutineScope) -> GeocodeResult? {
    /**
     * The scope is not used. Coordinates are fixed when the object is built.
     */
    override suspend operator fun invoke(scope: CoroutineScope): GeocodeResult? =
        source.geocodeLocation(latitude, longitude)
}
