package app.ui2

import app.profile.StartupViewModel

/**
 * Answer of the location-permission request of the health screen: once any location permission
 * is granted, the position is refreshed (as at start-up), which rebuilds the screen's state.
 */
fun StartupViewModel.onLocationPermissionResult(result: Map<String, Boolean>) {
    if (result.values.any { it }) {
        runCatching { locations.refreshLocation() }
    }
}
