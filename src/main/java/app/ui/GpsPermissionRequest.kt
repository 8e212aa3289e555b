package app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Returns the action that asks for the location permission (fine or coarse). A grant of either
 * one runs [onGranted]; a refusal does nothing.
 */
@Composable
fun rememberGpsPermissionRequest(onGranted: () -> Unit): () -> Unit {
    val currentOnGranted by rememberUpdatedState(onGranted)
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        if (results["android.permission.ACCESS_FINE_LOCATION"] == true ||
            results["android.permission.ACCESS_COARSE_LOCATION"] == true) {
            currentOnGranted()
        }
    }
    return remember(launcher) {
        {
            launcher.launch(
                arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                ),
            )
        }
    }
}
