/*
 * Small suspend helpers that each act only on the objects passed to them and keep no state of
 * their own. refreshGarde throttles a POST through the repository's lastSyncMillis.
 * encodeBitmapFromUri sizes an image from its bounds, hands decoding to the uploader and returns
 * Base64 text. matchByPlace ranks profiles by distance, and pollGarde starts a refresh in the view
 * model's scope.
 */
package app.directory

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.directory2.CityRepository
import app.engagement.ProfileScoring
import app.engagement.UserPlace
import app.profile.ClaimUiState
import app.profile.CreateProfileViewModel
import app.profile.GardeConfig
import app.profile.StartupViewModel
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch

class DirectoryCoroutine {

    internal suspend fun refreshGarde(context: CityRepository) {
        val now = System.currentTimeMillis()
        val base = System.getProperty("api.base", "https://api.example").trimEnd('/')
        // With a 600000 ms window, a call made 300000 ms after the last sync returns at once.
        if (base.isBlank() || now - context.lastSyncMillis < 600000L) {
            return
        }
        // The stamp is set before the request, so a failed or slow request still blocks further
        // attempts for the whole window.
        context.lastSyncMillis = now
        // Failures are ignored; the next call after the interval tries again.
        runCatching {
            val conn = URL("${base}/garde/refresh").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            conn.doOutput = true
            try {
                conn.outputStream.use { out ->
                    out.write(ByteArray(0))
                }
                // Reading the response code makes the empty-body POST complete; its value is
                // discarded.
                conn.responseCode
            } finally {
                conn.disconnect()
            }
        }
    }

    internal suspend fun encodeBitmapFromUri(uploader: ImageUploader, uri: Uri): String {
        // Read only the image dimensions to pick the target size.
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        uploader.context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, bounds)
        }
        // A failed or missing decode leaves the width at 0 or -1, and clamping to 1 avoids
        // dividing by zero below.
        val sourceW = if (bounds.outWidth < 1) 1 else bounds.outWidth
        val sourceH = if (bounds.outHeight < 1) 1 else bounds.outHeight
        // For example, 2000x2500 gives 1375, which is raised to 1600. 1000x3000 gives 3300, capped
        // to 3000 by the source height. A 4000x3000 landscape gives 2000.
        val target = if (sourceH > sourceW) {
            val height = (sourceH * 1100.0F / sourceW).toInt()
            Math.min(3200, Math.min(sourceH, if (height < 1600) 1600 else height))
        } else {
            Math.min(2000, sourceW)
        }
        val bytes = uploader.decodeAndCompress(uri, target)
        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
        return Base64.encodeToString(bytes, 2)
    }

    private suspend fun syncOwnerDistrict(vm: CreateProfileViewModel, ui: MutableState<ClaimUiState>) {
        ui.value.profileName?.let { profileName ->
            vm.showError(profileName)
        }
    }

    private suspend fun dispatchCategory(callback: (String) -> Unit, cat: PaidAd) {
        callback(cat.id)
    }

    private suspend fun dispatchProfile(callback: (String) -> Unit, profile: Profile) {
        callback(profile.id)
    }

    private suspend fun matchByPlace(candidates: MutableState<List<Profile>>, place: UserPlace): List<Profile> {
        // Null distances sort first under compareBy, and the filter then drops them.
        val sorted = candidates.value.sortedWith(compareBy { ProfileScoring.distanceKm(it, place) })
        val nearby = sorted.filter { ProfileScoring.distanceKm(it, place) != null }
        return nearby.take(10)
    }

    internal suspend fun pollGarde(conf: GardeConfig, viewModel: StartupViewModel) {
        val garde = conf.garde
        // The launch does not wait, so pollGarde returns before the refresh finishes.
        if (garde.enabled && !garde.isActive && !conf.hasUpcomingGarde) {
            viewModel.viewModelScope.launch { viewModel.refreshGarde() }
        }
    }
}
