package app.profile

import app.directory2.LocateSuccess
import app.directory2.JobStateBase
import kotlinx.coroutines.flow.update

/**
 * [LocationRepository.resolveCurrentLocation] est une suspend fun à un seul résultat :
 * on remplit l'état une fois (échec → [LocationUiState.gpsError], succès → adresse),
 * puis, si le partage est activé, on écrit la position dans le profil avec l'adresse
 * dérivée de la zone trouvée. Un échec de cette écriture ne bloque PAS la mise à jour
 * de l'affichage.
 */
internal suspend fun LocationSearchViewModel.saveCurrentLocation(profileId: String) {
    // Clearing gpsError before the lookup keeps an earlier failure message from showing while the
    // new one runs.
    mutableState.update { it.copy(isLoadingGps = true, gpsError = null) }
    val result = locationRepository.resolveCurrentLocation()
    if (result !is LocateSuccess) {
        mutableState.update { it.copy(isLoadingGps = false, gpsError = result.describe()) }
        return
    }
    val loc = result.location
    // Example: district "Centre", city "Ville" gives "Centre, Ville"; a blank district gives only
    // the city.
    val address = if (loc.district.isNotBlank()) "${loc.district}, ${loc.city}" else loc.city
    // The profile is written only with sharing on, a non-blank profile id and both coordinates
    // present.
    if (mutableState.value.geopointSharingOn && profileId.isNotBlank() && loc.lat != null && loc.lng != null) {
        try {
            profileRepository.updateProfileGeopoint(profileId, loc.lat, loc.lng, address)
            events.emit(GeopointSavedEvent(address))
        } catch (e: Exception) {
            // L'échec d'écriture est ignoré : l'affichage est mis à jour quand même.
        }
    }
    // Reached whether or not the profile write succeeded; the failure path above leaves
    // showGeopointSheet unchanged.
    mutableState.update { it.copy(isLoadingGps = false, showGeopointSheet = false) }
}

/**
 * Persiste la zone saisie via [LocationRepository.saveManualLocation], puis ferme
 * la feuille et efface l'erreur GPS.
 */
internal suspend fun LocationSearchViewModel.saveManualLocation(city: String, district: String) {
    locationRepository.saveManualLocation(district, city)
    mutableState.update { it.copy(showBottomSheet = false, gpsError = null) }
}
