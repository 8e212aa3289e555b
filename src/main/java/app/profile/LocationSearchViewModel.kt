/*
 * Keeps the location screen state in mutableState and exposes it read-only through uiState. At
 * construction it applies the repository's first location, then every later emission, through
 * applyLocation, and asks the repository to refresh. Text-field callbacks edit city and district,
 * which confirmManualLocation persists through the saveManualLocation extension and, given a
 * profile id, as the profile address. The sheet and sharing flags are plain setters;
 * saveCurrentLocation reads geopointSharingOn and writes to this same state.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.database.LocationSource
import app.database.UserLocation
import app.directory2.LocationRepository
import app.directory2.ProfileRepository
import app.directory2.ProfileRepository2
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * État de l'écran de localisation : position GPS ou zone saisie à la main, et
 * partage du géopoint sur le profil. Ne connaît que [LocationRepository] et
 * [ProfileRepository].
 */
class LocationSearchViewModel(
    internal val locationRepository: LocationRepository,
    internal val profileRepository: ProfileRepository2,
    app: Application,
) : AndroidViewModel(app) {

    /**
     * Internal so the package's extension functions can update it; the manual city starts at
     * "Congo" and the city input at "Brazzaville".
     */
    internal val mutableState = MutableStateFlow(
        LocationUiState(
            showBottomSheet = false,
            choice = LocationChoice.NONE,
            manualCity = "Congo",
            manualDistrict = "",
            isLoadingGps = false,
            gpsError = null,
            district = "",
            city = "Brazzaville",
            userLat = null,
            userLng = null,
            location = UserLocation.UNKNOWN,
            showGeopointSheet = false,
            geopointSharingOn = false,
        ),
    )
    val uiState: StateFlow<LocationUiState> = mutableState.asStateFlow()

    /** Confirmation one-shot : écriture réussie du géopoint du profil. */
    val events = MutableSharedFlow<GeopointSavedEvent>()

    /**
     * A NONE source only replaces location, keeping the previous choice, manual fields and
     * coordinates. Otherwise a GPS source selects GPS and any other source selects MANUAL; for
     * example city "" and district "X" give manualCity "Congo" and manualDistrict "X", and an
     * approximate location clears userLat and userLng.
     */
    fun applyLocation(loc: UserLocation) {
        val source = loc.source
        if (source == LocationSource.NONE) {
            mutableState.update { it.copy(location = loc) }
            return
        }
        val city = loc.city.ifBlank { "Congo" }
        val district = loc.district
        mutableState.update {
            it.copy(
                choice = if (source == LocationSource.GPS) LocationChoice.GPS else LocationChoice.MANUAL,
                manualCity = city,
                manualDistrict = district,
                // Position approximative : aucune coordonnée n'est exposée.
                userLat = if (loc.approximate) null else loc.lat,
                userLng = if (loc.approximate) null else loc.lng,
                location = loc,
            )
        }
    }

    /**
     * Both coroutines may apply the first value, but applyLocation sets fields only from its
     * argument, so applying the same value twice changes nothing further.
     */
    init {
        viewModelScope.launch { applyLocation(locationRepository.locationFlow.first()) }
        viewModelScope.launch {
            locationRepository.locationFlow.collect(::applyLocation)
        }
        locationRepository.refreshLocation()
    }

    fun dismissGeopointSheet() {
        mutableState.update { it.copy(showGeopointSheet = false) }
    }

    fun dismissBottomSheet() {
        mutableState.update { it.copy(showBottomSheet = false) }
    }

    fun hideGeopointSheet() {
        mutableState.update { it.copy(showGeopointSheet = false) }
    }

    /**
     * Persiste la zone saisie (ville obligatoire, quartier facultatif) ; ne fait
     * rien si la ville est vide.
     */
    fun confirmManualLocation(profileId: String) {
        // Reads the text inputs district and city, not manualDistrict or manualCity.
        val district = mutableState.value.district.trim()
        val city = mutableState.value.city.orEmpty().trim()
        if (city.isBlank()) {
            return
        }
        // Example: district " A " and city "B" give "A, B", while an empty district gives just
        // "B".
        val address = if (district.isBlank()) city else "$district, $city"
        // The profile address is written only after saveManualLocation returns, and only for a
        // non-blank profile id.
        viewModelScope.launch {
            saveManualLocation(city, district)
            if (profileId.isNotBlank()) {
                profileRepository.updateProfileAddress(profileId, address)
            }
        }
    }

    fun setGeopointSharing(enabled: Boolean) {
        mutableState.update { it.copy(geopointSharingOn = enabled) }
    }

    fun onCityInputChange(city: String) {
        mutableState.update { it.copy(city = city) }
    }

    fun onDistrictInputChange(district: String) {
        mutableState.update { it.copy(district = district) }
    }
}
