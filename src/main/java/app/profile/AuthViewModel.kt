package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ApiService
import app.directory2.ModerationRepository
import app.directory2.WhatsAppVerifier
import app.util2.AppUtils
import com.evletia.annuairepro242.data.model.Profile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/** The account space's view model under the name that its actions (gesture/ActionLambda) use. */
typealias ProfileViewModel2 = AuthViewModel

/**
 * Account state and Google sign-in for the "Mon espace" screen.
 */
class AuthViewModel(
    internal val moderationRepo: ModerationRepository,
    internal val inboxRepo: ApiService,
    private val waRepo: WhatsAppVerifier
) : ViewModel() {
    val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()
    internal val _uiState = MutableStateFlow(MonEspaceUiState())
    val uiState: StateFlow<MonEspaceUiState> = _uiState.asStateFlow()
    fun refresh() {
        // Ignored while a previous refresh is still running.
        if (_uiState.value.securityBusy) return
        // Marks the refresh busy before launching, so a second call returns at the guard above.
        _uiState.update { it.copy(isLinkingGoogle = false, securityBusy = true) }
        viewModelScope.launch { loadAccountState() }
    }

    /**
     * Google sign-in with [idToken]: a signed-in, non-anonymous user gets the Google account linked as a
     * provider; otherwise the Google credential is used to sign in.
     */
    fun signInWithToken(idToken: String) {
        // Read once here; the link-or-sign-in choice below depends on the user at call time.
        val existing = auth.currentUser
        _uiState.update { it.copy(isLinkingGoogle = true) }
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        if (existing == null || existing.isAnonymous) {
            // No account, or only an anonymous one: sign in with the Google credential.
            viewModelScope.launch {
                try {
                    auth.signInWithCredential(credential).await()
                    _uiState.update { it.copy(isLinkingGoogle = false) }
                    loadAccountState()
                } catch (e: Exception) {
                    // Falls back to a French message when the exception has no localized text.
                    _uiState.update { it.copy(isLinkingGoogle = false, snackMessage = e.localizedMessage ?: "Connexion Google impossible.") }
                }
            }
        } else {
            viewModelScope.launch {
                try {
                    // Forces a token refresh before linking, so an expired session fails here and
                    // its error code is handled below.
                    existing.getIdToken(true).await()
                    existing.linkWithCredential(credential).await()
                    _uiState.update { it.copy(isLinkingGoogle = false) }
                    loadAccountState()
                } catch (e: Exception) {
                    // null for any exception other than FirebaseAuthException, which never sets
                    // needsReauth.
                    val code = (e as? com.google.firebase.auth.FirebaseAuthException)?.errorCode
                    _uiState.update { it.copy(isLinkingGoogle = false, snackMessage = e.localizedMessage ?: "Connexion Google impossible.") }
                    // These errors need a fresh sign-in before the link can be retried.
                    if (code == "ERROR_REQUIRES_RECENT_LOGIN" || code == "ERROR_INVALID_USER_TOKEN") _uiState.update { it.copy(reauthNeeded = true) }
                }
            }
        }
    }

    /** Publishes the signed-in, non-anonymous account (or a logged-out state) and loads its data. */
    fun loadAccountState() {
        // An anonymous user counts as logged out.
        val account = auth.currentUser?.takeUnless { it.isAnonymous }
        if (account == null) {
            _uiState.update { it.copy(isLoading = false, isLoggedIn = false, securityBusy = false) }
            return
        }
        _uiState.update { ui ->
            ui.copy(
                profileName = account.displayName ?: "",
                googleLinked = account.providerData.any { it.providerId == "google.com" })
        }
        // Drop the admin flag cached for this uid and check it again.
        if (AppUtils.cachedTag == account.uid) {
            // Cleared before refresh(), so the nested loadAccountState call skips this branch
            // instead of looping.
            AppUtils.cachedTag = null
            refresh()
        }
        // The four loads run independently; they may finish in any order and one failing does not
        // stop the others.
        viewModelScope.launch { loadProfiles(account.uid) }
        viewModelScope.launch { reloadWaState(account.uid) }
        viewModelScope.launch { loadUnreadCount(account.uid) }
        viewModelScope.launch { loadFollowed(account.uid) } // followed businesses
    }

    /** The account's profile (the one whose ownerId is the account's uid), then the admin role. */
    private suspend fun loadProfiles(uid: String) {
        val profileResult = runCatching {
            val snap = firestore.collection("profiles").whereEqualTo("ownerId", uid).limit(1).get().await().documents.firstOrNull()
            snap?.toObject(Profile::class.java)?.copy(id = snap.id)
        }
        val profile = profileResult.getOrNull()
        _uiState.update { ui ->
            if (profileResult.isFailure) ui.copy(isLoading = false, isLoggedIn = true)
            else if (profile == null) ui.copy(isLoading = false, isLoggedIn = true, hasProfile = false)
            else ui.copy(
                isLoading = false,
                isLoggedIn = true,
                hasProfile = true,
                profileId = profile.id,
                profileName = profile.name,
                profileType = profile.type,
                profileCity = profile.city,
                isVerified = profile.isVerified,
                isSponsored = profile.isSponsoredActive,
                googlePhotoUrl = profile.googlePhotoUrl.ifBlank { null },
                photoUrl = profile.effectivePhotoUrl,
                coverUrl = profile.safeCoverUrl,
                coverPos = profile.coverPos,
                totalCalls = profile.totalCalls.toInt(),
                totalViews = profile.totalViews.toInt(),
                totalWA = profile.totalWA.toInt(),
                canSponsorOneHour = profile.canWatchRewardedAd,
                profileGeopointNull = profile.geopoint == null,
                profileGeopointLabel = profile.geopoint?.let { "%.5f, %.5f".format(it.latitude, it.longitude) } ?: "",
            )
        }
        // Only "super" or "admin" count; a missing document or a failed read leaves no role.
        val role = runCatching {
            firestore.collection("admins").document(uid).get().await().getString("role")
        }.getOrNull()?.takeIf { it == "super" || it == "admin" }
        _uiState.update { it.copy(adminRole = role, securityBusy = false) }
    }

    /**
     * Phone of the account (set by a WhatsApp login). While a WhatsApp request for this account's
     * profile is pending, the phone already shown stays.
     */
    private suspend fun reloadWaState(uid: String) {
        val pending = runCatching { waRepo.pendingRequest() }.getOrNull()
        val phone = auth.currentUser?.takeIf { it.uid == uid }?.phoneNumber.orEmpty()
        _uiState.update { ui -> ui.copy(accountPhone = phone.ifBlank { if (pending?.profileId == uid) ui.accountPhone else "" }) }
    }

    /** Refreshes the server's unread counter (ApiService writes it to the inbox storage). */
    private suspend fun loadUnreadCount(uid: String) {
        if (auth.currentUser?.uid != uid) return
        runCatching { inboxRepo.getUnreadCount() }
    }

    /** Followers of the account's business (a failed call leaves the count unchanged). */
    private suspend fun loadFollowed(uid: String) {
        val count = runCatching { inboxRepo.getFollowersCount(uid) }.getOrNull() ?: return
        _uiState.update { it.copy(followers = count.toInt()) }
    }

    /**
     * Finishes a change of the account's phone number: [code] is the poll code of the pending
     * WhatsApp request (purpose change_phone). Once the server reports it verified, the account is
     * refreshed (or signed in again with the token it returned) and the new number is shown.
     */
    internal suspend fun confirmPhoneChange(user: com.google.firebase.auth.FirebaseUser, code: String) {
        val verified = runCatching { waRepo.checkStatus(code) }.getOrNull()
        if (verified == null) {
            _uiState.update { it.copy(confirmingPhone = false, snackMessage = "Code invalide ou expiré.") }
            return
        }
        try {
            val token = verified.token
            if (token != null) auth.signInWithCustomToken(token).await()
            else {
                user.reload().await()
                user.getIdToken(true).await()
            }
            _uiState.update { it.copy(confirmingPhone = false, accountPhone = verified.phone, snackMessage = "Numéro mis à jour.") }
        } catch (e: Exception) {
            val authCode = (e as? com.google.firebase.auth.FirebaseAuthException)?.errorCode
            _uiState.update {
                it.copy(
                    confirmingPhone = false,
                    reauthNeeded = authCode == "ERROR_REQUIRES_RECENT_LOGIN",
                    snackMessage = e.localizedMessage ?: "Changement de numéro impossible.",
                )
            }
        }
    }
}
