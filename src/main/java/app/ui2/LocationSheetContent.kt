/*
 * Fills a column with the GPS permission prompt, feeding it the current location UI state and
 * routing each prompt callback to the location search view model. The accept handler and the
 * manual-confirm handler both pass callbacks that set geopointState to true.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.profile.LocationSearchViewModel
import app.profile.LocationUiState
import app.profile.onGeopointAccept
import app.profile.onGeopointLater
import app.profile.onGeopointRefuse
import app.profile.onManualConfirm
import app.ui.GpsPermissionPrompt

@Composable
internal fun ColumnScope.LocationSheetContent(
    uiState: State<LocationUiState>,
    geoViewModel: LocationSearchViewModel,
    geopointState: MutableState<Boolean>
) {
    GpsPermissionPrompt(
        isLoading = uiState.value.isLoadingGps,
        error = uiState.value.gpsError,
        shareOn = uiState.value.geopointSharingOn,
        onToggle = { geoViewModel.setGeopointSharing(it) },
        onAccept = { geoViewModel.onGeopointAccept(onGranted = { geopointState.value = true }) },
        onLater = { geoViewModel.onGeopointLater() },
        onRefuse = { geoViewModel.onGeopointRefuse() },
        null,
        null,
        manualCity = uiState.value.city.orEmpty(),
        manualDistrict = uiState.value.district,
        onManualChange = { geoViewModel.onCityInputChange(it) },
        onManualDistrictChange = { geoViewModel.onDistrictInputChange(it) },
        { geoViewModel.onManualConfirm(onDone = { geopointState.value = true }) }
    )
}
