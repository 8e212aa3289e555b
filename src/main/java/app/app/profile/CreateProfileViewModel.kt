package app.profile

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.auth.FirebaseAuth
import app.directory2.WhatsAppVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.whatsapp.NeedsGoogle
import app.whatsapp.PendingPurpose
import app.whatsapp.Refused
import app.whatsapp.ReviewStatus
import app.whatsapp.Verified
import app.whatsapp.WaStart
import claim.ClaimRequest

class CreateProfileViewModel(
    internal val scope: CoroutineScope,
    internal val repository: WhatsAppVerifier,
    private val request: PendingPurpose,
    private val sessionId: String?,
) {
    internal val auth = FirebaseAuth.getInstance()
    private var pendingJob: Job? = null
    private var pendingSession: WaStart? = null
    private var expiresAt: Long = 0L
    internal val _state = MutableStateFlow(AuthState())
    val state = _state.asStateFlow()

    init {
        repository.loadPendingRequest(request, sessionId)?.let { p ->
            pendingSession = WaStart(id = p.id, poll = p.poll, deepLink = "", waLink = p.waLink, ttlMs = 0L)
            // Despite its name, this holds the request's start time; polling measures elapsed time
            // from it.
            expiresAt = p.startedAt
            // A request stays valid for five minutes, plus a short grace period
            _state.value = AuthState(
                step = AuthPhase.INTRO,
                waLink = p.waLink,
                attempt = 0,
                expiresAt = p.startedAt + 300_000L + 5000,
            )
        }
    }

    private var active = false

    // The same state under the names that the compiled start path (ui2/AsyncActionCoroutine, variant 3) reads.
    internal val profileId: String? get() = sessionId
    internal val purpose: PendingPurpose get() = request
    internal val verifier: WhatsAppVerifier get() = repository
    internal var session: WaStart?
        get() = pendingSession
        set(value) { pendingSession = value }
    internal var startedAt: Long
        get() = expiresAt
        set(value) { expiresAt = value }
    internal val resumed: Boolean get() = active
    internal fun cancelPending() = clearPending()

    fun startVerification(openLink: ((String) -> Boolean)?, resend: Boolean) {
        // A start already in progress is ignored, so one tap cannot open two sessions.
        if (_state.value.isLoading) return
        pendingJob?.cancel()
        pendingSession = null
        scope.launch {
            _state.update { it.copy(isLoading = true, error = null, linkFailed = false) }
            val session = repository.start(request, sessionId, resend)
            pendingSession = session
            // Records when this session began; the polling step thresholds count from here.
            expiresAt = System.currentTimeMillis()
            _state.update {
                it.copy(
                    step = AuthPhase.CHECKING,
                    isLoading = false,
                    waLink = session.waLink,
                    attempt = 0,
                    expiresAt = expiresAt + 300_000L + 5000,
                )
            }
            // A null callback counts as not opened, so the link is flagged as failed and polling
            // starts without the initial wait.
            val opened = openLink?.invoke(session.waLink) == true
            if (!opened) _state.update { it.copy(linkFailed = true) }
            startPolling(opened)
        }
    }

    fun reset() {
        pendingJob?.cancel()
        clearPending()
        _state.update { AuthState() }
    }

    fun openWhatsApp(openLink: (String) -> Boolean) {
        val link = _state.value.waLink
        if (link.isNotBlank()) {
            if (!openLink(link)) _state.update { it.copy(linkFailed = true) }
            else _state.update { it.copy(step = AuthPhase.CHECKING, attempt = 0) }
        }
    }

    fun setActive(value: Boolean) {
        active = value
        if (!value) { pendingJob?.cancel() }
        else if (pendingSession != null && _state.value.step in setOf(AuthPhase.CHECKING, AuthPhase.NUDGE, AuthPhase.SLOW, AuthPhase.QR)) {
            val qr = _state.value.step == AuthPhase.QR
            if (!qr) _state.update { it.copy(step = AuthPhase.CHECKING, attempt = 0) }
            startPolling(!qr)
        }
    }

    internal fun startPolling(autoOpen: Boolean) {
        val session = pendingSession ?: return
        pendingJob?.cancel()
        pendingJob = scope.launch {
            // Polling waits until the screen is active; deactivating cancels this job.
            while (!active) delay(250L)
            // This gives the app time to open before the first check, and is at least 200 ms; a
            // restored session has ttlMs 0, so it waits 200 ms.
            if (autoOpen) delay(session.ttlMs.coerceAtLeast(200L))
            var attempt = 0
            while (active) {
                attempt++
                val verified = repository.verifyStatus(session.poll)
                if (verified is Verified) {
                    clearPending()
                    completeSignIn(verified)
                    return@launch
                }
                // The number's account signs in with Google (the request stays pending for it), or
                // the server refused the request or holds it for its team.
                val settled = when (verified) {
                    is NeedsGoogle -> AuthPhase.NEEDS_GOOGLE.also { currentItem = ClaimRequest(sessionId.orEmpty(), verified.phone) }
                    is Refused -> AuthPhase.REFUSED
                    ReviewStatus -> AuthPhase.REVIEW
                    else -> null
                }
                if (settled != null) {
                    if (settled != AuthPhase.NEEDS_GOOGLE) clearPending()
                    _state.update { it.copy(step = settled, error = (verified as? Refused)?.message) }
                    return@launch
                }
                // Stops if the screen was deactivated while the status check ran.
                if (!active) return@launch
                // For example, 100 s after the start gives SLOW, and from 305 s on the request
                // expires.
                val passed = System.currentTimeMillis() - expiresAt
                val step = when {
                    passed < 30_000 -> AuthPhase.CHECKING
                    passed < 90_000 -> AuthPhase.NUDGE
                    passed < 300_000L -> AuthPhase.SLOW
                    passed < 300_000L + 5_000 -> AuthPhase.QR
                    else -> { expire(); return@launch }
                }
                _state.update { it.copy(step = step, attempt = attempt) }
                delay(1000L)
            }
        }
    }

    private fun clearPending() {
        pendingSession = null
        // This empties the whole "wa_pending" preferences file, not one entry.
        repository.context.getSharedPreferences("wa_pending", Context.MODE_PRIVATE).edit { clear() }
    }

    private fun expire() {
        clearPending()
        _state.update { it.copy(step = AuthPhase.EXPIRED) }
    }

    suspend fun completeSignIn(verified: Verified) {
        _state.update { it.copy(step = AuthPhase.CHECKING, attempt = 1) }
        try {
            val token = verified.token
            // Without a token, the current user is reloaded and its ID token is refreshed instead.
            if (token != null) auth.signInWithCustomToken(token).await()
            else {
                auth.currentUser?.reload()?.await()
                auth.currentUser?.getIdToken(true)?.await()
            }
        } catch (e: Exception) {
            clearPending()
            _state.update { it.copy(step = AuthPhase.INTRO, error = "Connexion impossible. Réessayez dans un instant.") }
            return
        }
        // attempt serves as a progress marker here: 1 while signing in, 2 once signed in.
        _state.update { it.copy(attempt = 2) }
        delay(600)

        // Fall back to the first word of the account's display name
        val full = verified.firstName.ifBlank { auth.currentUser?.displayName.orEmpty().trim().substringBefore(' ') }
        clearPending()
        _state.update {
            it.copy(
                step = AuthPhase.SUCCESS,
                name = full,
                phone = verified.phone,
                existing = verified.existing,
                replies = verified.replies,
                pendingId = verified.claim,
                error = null,
            )
        }
    }

    /** The profile and phone waiting for a Google account (step NEEDS_GOOGLE), or null. */
    var currentItem: ClaimRequest? = null

    /** The Google account does not own the number: back to the Google step with a message. */
    internal fun onVerificationMismatch() {
        _state.update { it.copy(step = AuthPhase.NEEDS_GOOGLE, error = "Ce compte Google n'est pas li\u00e9 \u00e0 ce num\u00e9ro.") }
    }

    /** The Google account owns the number: the sign-in finishes as after a WhatsApp check. */
    internal suspend fun onVerified(verified: Verified) = completeSignIn(verified)

    /** The claim went to the team: the pending request is done with. */
    internal fun onSubmitted() {
        currentItem = null
        clearPending()
    }

    fun showError(message: String) {
        _state.update { it.copy(error = message) }
    }

    // The login screen's actions (ui2/AccountScreens.WhatsAppAccountScreen).

    /** Screen visibility: polling runs only while the screen is shown. */
    fun setVisible(visible: Boolean) = setActive(visible)

    /**
     * "Continuer avec WhatsApp": opens a session and hands its wa.me link to [open]; a false answer
     * means WhatsApp could not be opened (the start path then goes back to the start with
     * linkFailed). Runs the compiled start path (AsyncActionCoroutine, variant 3).
     */
    fun tryOpenLink(open: (String) -> Any?) {
        if (_state.value.isLoading) return
        pendingJob?.cancel()
        // A request kept from before a restart (init) is reopened and polled, not replaced.
        if (pendingSession != null && _state.value.step == AuthPhase.INTRO && _state.value.waLink.isNotBlank()) {
            openWhatsApp { open(it) != false }
            if (_state.value.step == AuthPhase.CHECKING) startPolling(true)
            return
        }
        val openLink: (Any?) -> Any? = { link -> open(link as String) != false }
        hf.f0_2.y(scope, null, app.ui2.AsyncActionCoroutine(this, false, openLink, null, 3), 3)
    }

    /** WhatsApp on another device: opens a session shown as a QR code (step QR), nothing opened here. */
    fun startQr() {
        if (_state.value.isLoading) return
        pendingJob?.cancel()
        hf.f0_2.y(scope, null, app.ui2.AsyncActionCoroutine(this, true, null, null, 3), 3)
    }

    /** Gives up the current attempt: back to the start, the pending request forgotten. */
    fun cancel() = reset()

    /**
     * "Ce n'est pas mon numéro": the server is told that the number that answered the pending
     * request isn't the user's, and the flow starts over.
     */
    fun notMine() {
        val session = pendingSession
        pendingJob?.cancel()
        scope.launch {
            if (session != null) runCatching { repository.markNotMine(session.id, session.poll) }
            clearPending()
            _state.update { AuthState() }
        }
    }

    /**
     * Step NEEDS_GOOGLE: the Google account of [idToken] must own the number of [currentItem]; a
     * match finishes the sign-in, another account gets the mismatch message, a refusal its own.
     */
    fun confirmGoogle(idToken: String) {
        val item = currentItem ?: return showError("Aucune demande en attente : recommencez.")
        // Signs in with the Google account, then asks the server (ViewModelAction 17).
        hf.f0_2.y(scope, null, ViewModelAction(this, idToken, item, null, 17), 3)
    }
}
