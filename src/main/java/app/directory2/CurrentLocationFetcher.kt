package app.directory2

import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await

/**
 * Requests a single current location with the given [priority] within [durationMillis], and
 * cancels the in-flight request when [cancellationSource] is cancelled.
 */
internal class CurrentLocationFetcher_128(
    private val priority: Int,
    private val durationMillis: Long,
    private val locationRepository: LocationRepository,
    private val cancellationSource: CancellationTokenSource,
) {
    /**
     * Resolved location, or `null` when none can be obtained.
     */
    suspend fun run(): Location? {
        // The duration caps how long the request waits for a fix; with no fix in time, the result
        // is null.
        val locationRequest = CurrentLocationRequest.Builder()
            .setPriority(priority)
            .setDurationMillis(durationMillis)
            .build()
        // Passing the source to await cancels it when the coroutine is cancelled, which stops the
        // pending location request.
        return locationRepository.locationClient
            .getCurrentLocation(locationRequest, cancellationSource.token)
            .await(cancellationSource)
    }
}
