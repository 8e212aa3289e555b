/*
 * Turns Geocoder's callback into a coroutine result, and each callback resumes only while the
 * continuation is still active.
 */
package app.directory2

import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.CancellableContinuation

/** Reprend la coroutine avec (ville, quartier), ou null en cas d'erreur. */
class ReverseGeocodeListener(
    private val continuation: CancellableContinuation<Pair<String, String>?>
) : Geocoder.GeocodeListener {

    /**
     * Errors resume with null rather than an exception, so callers need no try block.
     */
    override fun onError(errorMessage: String?) {
        if (continuation.isActive) continuation.resumeWith(Result.success(null))
    }

    @Suppress("DEPRECATION")
    override fun onGeocode(addresses: MutableList<Address>) {
        val addr = addresses.firstOrNull()
        // City falls back from locality to subAdminArea and neighborhood from subLocality to
        // thoroughfare, each ending at ""; an empty list gives ("", "").
        val city = addr?.locality ?: addr?.subAdminArea ?: ""
        val neighborhood = addr?.subLocality ?: addr?.thoroughfare ?: ""
        if (continuation.isActive) continuation.resumeWith(Result.success(city to neighborhood))
    }
}
