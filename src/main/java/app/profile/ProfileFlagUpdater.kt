package app.profile

import androidx.lifecycle.viewModelScope
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.launch

/**
 * Moderation flag writes. The flag is saved for the profile, then the in-memory
 * directory entry is patched so the switch reflects the change; hiding a
 * profile also revokes it from engagement first.
 */
internal fun DashboardViewModel2.setHidden(profile: Profile, value: Boolean) {
    val id = profile.id
    viewModelScope.launch {
        // The local entry is patched only after the write returns; if the write throws, the switch
        // keeps its old state.
        repo.updateProfile(id, mapOf("isHidden" to value))
        // Revoked only when hiding; unhiding does not restore it.
        if (value) engagementApi.revoke(id)
        updateProfile(id) { it.copy(isHidden = value) }
    }
}

internal fun DashboardViewModel2.setVerified(profile: Profile, value: Boolean) {
    val id = profile.id
    viewModelScope.launch {
        repo.updateProfile(id, mapOf("isVerified" to value))
        updateProfile(id) { it.copy(isVerified = value) }
    }
}
