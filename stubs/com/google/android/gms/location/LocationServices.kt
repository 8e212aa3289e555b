// Stand-in for com.google.android.gms.location.LocationServices and its fused location client: on a
// phone the Google Play services app serves them, and Robolectric has no Play services (the real
// client of play-services-location only fails there). The other play-services-location classes stay
// the library's. The client answers from the device's own LocationManager: the newest fix of its
// enabled providers, which is the position that the host sets.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    /** The newest fix known to the device, or null. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(newestFix())

    /** A current fix: here the newest one the device holds, or null when it has none. */
    fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location?> =
        Tasks.forResult(newestFix())

    @SuppressLint("MissingPermission")
    private fun newestFix(): Location? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
