package app.directory

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.database.UserLocation
import app.directory2.CityRepository
import app.engagement.ProfileScoring
import app.profile.SearchViewModel
import app.engagement.UserPlace
import app.profile.ApiRequestHolder
import app.profile.ClaimUiState
import app.profile.CreateProfileViewModel
import app.profile.DiscoverViewModel
import app.profile.GardeConfig
import app.profile.GardeViewModel
import app.profile.LocationUiState
import app.profile.MonEspaceUiState
import app.profile.SearchResultsUiState
import app.profile.StartupViewModel
import app.util.normalize
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class DirectoryCoroutine {

    /**
     * Ties the blocking block to the job so that cancelling the job interrupts the thread, and
     * turns that interrupt into a CancellationException.
     */
    private suspend fun <T> runGuarded(scope: CoroutineScope, block: () -> T): T {
        val context = scope.coroutineContext
        try {
            val threadState = ThreadState()
            threadState.setup(context.job)
            try {
                return block()
            } finally {
                // Clears any pending interrupt so it cannot reach whatever the thread runs next.
                threadState.clearInterrupt()
            }
        } catch (interrupted: InterruptedException) {
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interrupted)
        }
    }

    private suspend fun refreshGarde(context: CityRepository) {
        val now = System.currentTimeMillis()
        val base = System.getProperty("api.base", "https://api.example").trimEnd('/')
        // Runs at most once per 600000 ms (10 minutes) for a given repository.
        if (base.isBlank() || now - context.lastSyncMillis < 600000L) {
            return
        }
        // Stamped before the request, so a failed or slow call still blocks retries until the
        // interval passes.
        context.lastSyncMillis = now
        // Failures are ignored; the next call after the interval tries again.
        runCatching {
            val conn = URL("${base}/garde/refresh").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            conn.doOutput = true
            conn.outputStream.use { out ->
                out.write(ByteArray(0))
            }
            // Reading the response code makes the request actually complete; the body is never
            // read.
            conn.responseCode
            conn.disconnect()
        }
    }

    private suspend fun encodeBitmapFromUri(uploader: ImageUploader, uri: Uri): String {
        // Read only the image dimensions to pick the target size.
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        uploader.context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, bounds)
        }
        // Clamped to 1 so the ratio below never divides by zero when reading the dimensions fails.
        val sourceW = if (bounds.outWidth < 1) 1 else bounds.outWidth
        val sourceH = if (bounds.outHeight < 1) 1 else bounds.outHeight
        // Portrait 1000x3000 gives 3300, capped at the source height, so 3000. Portrait 2000x2500
        // gives 1375, raised to 1600. Landscape 4000x3000 gives 2000.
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

    /**
     * Whenever current is an l4.c_2, start must be one too, or the cast throws.
     */
    private suspend fun isNotNewerThan(current: l4.d1_2, start: l4.d1_2): Boolean =
        current is l4.c_2 && current.a <= (start as l4.c_2).a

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

    private suspend fun selectProfiles(vm: DiscoverViewModel, ui: MutableState<MonEspaceUiState>) {
        if (ui.value.isLoggedIn && ui.value.hasProfile) {
            vm.viewModelScope.launch { vm.loadMore() }
        }
    }

    private suspend fun persistCity(vm: SearchViewModel, state: MutableState<LocationUiState>) {
        val prefs = vm.prefs
        val city = state.value.city
        // Blank values and "Congo" are never written, so the stored city stays unchanged in those
        // cases.
        if (!city.isBlank() && city != "Congo") {
            prefs.edit().putString("city", city).apply()
        }
        val district = state.value.district
        if (!district.isBlank()) {
            prefs.edit().putString("district", district).apply()
        }
    }

    private suspend fun matchByTerm(term: String?, candidates: MutableState<List<Profile>>): List<Profile> {
        if (term == null) return emptyList()
        val profiles = candidates.value
        val normalized = normalize(term)
        if (normalized.isBlank()) return emptyList()
        val matching = arrayListOf<Profile>()
        profiles.forEach { profile ->
            val fields = profile.categories + profile.tags + listOf(profile.secteur, profile.name)
            // Matching is case-sensitive on the normalized text; only the first 10 hits, in list
            // order, are returned.
            val hit = fields.any { field -> normalize(field).contains(normalized, false) }
            if (hit) {
                matching.add(profile)
            }
        }
        return matching.take(10)
    }

    private suspend fun matchByPlace(candidates: MutableState<List<Profile>>, place: UserPlace): List<Profile> {
        val sorted = candidates.value.sortedWith(compareBy { ProfileScoring.distanceKm(it, place) })
        // Profiles with no distance sort first and are then dropped, so only located profiles
        // remain, nearest first.
        val nearby = sorted.filter { ProfileScoring.distanceKm(it, place) != null }
        return nearby.take(10)
    }

    private suspend fun launchAdminAction(req: ApiRequestHolder, adminId: String) {
        req.viewModelScope.launch { req.performAdminAction(adminId) }
    }

    private suspend fun applyUserLocation(viewModel: StartupViewModel, location: UserLocation) {
        val uiState = viewModel.uiState
        // Skips the state write when the location is unchanged.
        if (uiState.value.userLocation != location) {
            uiState.value = uiState.value.copy(
                latitude = location.latitude,
                longitude = location.longitude,
                userLocation = location
            )
        }
    }

    private suspend fun clearStartupError(viewModel: StartupViewModel, state: MutableState<SearchResultsUiState>) {
        if (state.value.isError) {
            val uiState = viewModel.uiState
            uiState.value = uiState.value.copy(isError = false)
            viewModel.viewModelScope.launch { viewModel.reload() }
        }
    }

    private suspend fun toggleRequest(context: StartupViewModel, request: Profile) {
        context.fetchValue(request.id, false)
    }

    private suspend fun pollGarde(conf: GardeConfig, viewModel: GardeViewModel) {
        val garde = conf.garde
        if (garde.enabled && !garde.isActive() && !conf.hasActiveGarde()) {
            viewModel.viewModelScope.launch { viewModel.refreshGarde() }
        }
    }

    private suspend fun startOnce(scope: CoroutineScope, holder: o0.h_2): Boolean {
        // Takes the old job out, and the launched coroutine cancels it and waits for it to finish.
        val previous = holder.b.getAndSet(null) as Job?
        val source = holder.b
        val value = scope.launch { previous?.cancelAndJoin() }
        var releasedSelf = true
        // Returns false if another job was stored first; the launched job keeps running either
        // way.
        while (!source.compareAndSet(null, value)) {
            if (source.get() != null) {
                releasedSelf = false
                break
            }
        }
        return releasedSelf
    }

    private suspend fun shouldRunMigration(preferences: Preferences, keysToMigrate: Set<String>): Boolean {
        val currentKeys = preferences.asMap().keys.map { it.name }
        // An identity check: that exact set always triggers migration. Any other set triggers it
        // when one of its keys is missing.
        return keysToMigrate === o4.j_2.a || keysToMigrate.any { !currentKeys.contains(it) }
    }

    private suspend fun runInScope(scope: CoroutineScope, source: q5.c_2): Nothing {
        throw NullPointerException()
    }
}
