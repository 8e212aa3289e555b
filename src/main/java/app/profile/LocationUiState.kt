/*
 * Immutable snapshot of the location screen's state, combining sheet visibility, the chosen or
 * manually typed place, GPS loading and error feedback, optional coordinates and the resolved
 * location.
 */
package app.profile

import app.database.UserLocation
import com.evletia.annuairepro242.data.local.entity.LocationChoice

data class LocationUiState(
    val showBottomSheet: Boolean,
    val choice         : LocationChoice,
    @JvmField val city : String?,
    val district       : String,
    val isLoadingGps   : Boolean,
    val gpsError       : String?,
    val manualDistrict : String,
    val manualCity     : String,
    val userLat        : Double?,
    val userLng        : Double?,
    val location       : UserLocation,
    val showGeopointSheet: Boolean,
    val geopointSharingOn: Boolean
)
