/*
 * Loads one slice of the signed-in user's profile screen state and writes it into the view model's
 * shared mutableState. The caller runs the object as a suspend function, and invoke picks a single
 * refresh by kind. Each refresh reads from the moderation repository, the API service or
 * Firestore, then applies one update. A failed read becomes a fallback value, or just clears
 * loading, rather than an error for the caller.
 */
package app.profile

import android.util.Log
import app.auth.PhoneNumbers
import app.util.DimenUtils
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class ProfileRefresher(
    private val kind: Int,
    private val viewModel: ProfileViewModel2,
    private val user: FirebaseUser
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kinds 0, 1 and 2 refresh only their own fields, and any other value runs the full profile
     * load.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> refreshStaleReports()
            1 -> refreshFollowers()
            2 -> refreshRole()
            else -> refreshProfile()
        }
    }

    private suspend fun refreshStaleReports() {
        val list = try {
            viewModel.moderationRepo.fetchStaleReports(user.uid)
        } catch (e: Throwable) {
            // On failure the list becomes empty, so ids from an earlier successful refresh are
            // dropped.
            emptyList()
        }
        viewModel.mutableState.update { it.copy(staleReportIds = list) }
    }

    private suspend fun refreshFollowers() {
        val r = try {
            viewModel.apiService.getFollowersCount(user.uid)
        } catch (e: Throwable) {
            null
        }
        // Both a failed call and a null result show as 0 followers.
        val count = r ?: 0
        viewModel.mutableState.update { it.copy(followersCount = count) }
    }

    private suspend fun refreshRole() {
        // A super-admin match sets the role without reading the admins document.
        val role = if (PhoneNumbers.isSuperAdmin(user.email)) {
            "super"
        } else {
            runCatching {
                val task = viewModel.firestore.collection("admins").document(user.uid).get()
                val snap = task.await()
                // Only "super" or "admin" is kept. Any other value, a missing field or a failed
                // read leaves adminRole null.
                snap.getString("role").let { if (it == "super" || it == "admin") it else null }
            }.getOrNull()
        }
        viewModel.mutableState.update { it.copy(adminRole = role) }
    }

    private suspend fun refreshProfile() {
        try {
            val task = viewModel.firestore.collection("profiles").document(user.uid).get()
            val snap = task.await()
            // A missing document counts as loaded but not existing, so the screen can tell it
            // apart from a load still in progress.
            if (!snap.exists()) {
                viewModel.mutableState.update { it.copy(loading = false, loaded = true, exists = false) }
                return
            }
            val data = snap.data
            if (data == null) {
                // Only loading is cleared, and loaded and exists keep their earlier values.
                viewModel.mutableState.update { it.copy(loading = false) }
                return
            }
            val sponsorExpiresAt = data["sponsorExpiresAt"] as? Timestamp
            // When present, sponsorExpiresAt wins over the sponsoredUntil field.
            val sponsoredUntil =
                if (sponsorExpiresAt != null) sponsorExpiresAt.toDate()
                else (data["sponsoredUntil"] as? Timestamp)?.toDate()
            // The user counts as sponsored only if the end time is strictly after now, and a
            // missing date gives false.
            val isSponsored = sponsoredUntil?.after(Date()) == true
            val lastSponsorDay = data["lastSponsorDay"] as? String ?: ""
            // Today as "year-month-day", the format stored in lastSponsorDay
            val c = Calendar.getInstance()
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, hence the
            // +1. Nothing is zero-padded, so month index 2 and day 5 end in "-3-5".
            val today = "${c.get(1)}-${c.get(2) + 1}-${c.get(5)}"
            val canSponsor = lastSponsorDay != today
            // The flag is set both when the key is absent and when it is stored as null.
            val needsGeopoint = data["geopoint"] == null
            val gpFromProfile = data["cityDistrict"] as? String ?: ""
            val googleUser = user.providerData.find { it.providerId == "google.com" }
            val googlePhotoUrl = googleUser?.photoUrl?.toString()
            viewModel.mutableState.update {
                it.copy(
                    loading = false,
                    loaded = true,
                    exists = true,
                    uid = user.uid,
                    name = data["name"] as? String ?: "",
                    type = data["type"] as? String ?: "",
                    city = data["city"] as? String ?: "",
                    isVerified = data["isVerified"] == true,
                    isSponsored = isSponsored,
                    googlePhotoUrl = googlePhotoUrl,
                    photoUrl = run {
                        val raw = data["photoUrl"] as? String ?: ""
                        val valid = if (DimenUtils.isValidUrl(raw)) raw else null
                        // The stored URL is used if valid, then the Google provider photo, then an
                        // empty string.
                        valid ?: googlePhotoUrl ?: ""
                    },
                    coverUrl = run {
                        val raw = data["coverUrl"] as? String ?: ""
                        if (DimenUtils.isValidUrl(raw)) raw else ""
                    },
                    coverPos = (data["coverPos"] as? Number)?.toInt()?.coerceIn(0, 100) ?: 50,
                    views = (data["totalViews"] as? Long ?: 0L).toInt(),
                    calls = (data["totalCalls"] as? Long ?: 0L).toInt(),
                    whatsapp = (data["totalWA"] as? Long ?: 0L).toInt(),
                    canSponsor = canSponsor,
                    needsGeopoint = needsGeopoint,
                    geopointLabel = gpFromProfile
                )
            }
        } catch (e: Exception) {
            // Any exception, including a failed document read, only clears loading.
            Log.e("MonEspaceVM", "refresh() error", e)
            viewModel.mutableState.update { it.copy(loading = false) }
        }
    }
}
