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
import app.whatsapp.PendingPurpose
import app.whatsapp.Verified
import app.whatsapp.WaStart

class CreateProfileViewModel(
    private val scope: CoroutineScope,
    private val repository: WhatsAppVerifier,
    private val request: PendingPurpose,
    private val sessionId: String?,
) {
    private val auth = FirebaseAuth.getInstance()
    private var pendingJob: Job? = null
    private var pendingSession: WaStart? = null
    private var expiresAt: Long = 0L
    private val _state = MutableStateFlow(AuthState())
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

    private fun startPolling(autoOpen: Boolean) {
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
                val verified = repository.checkStatus(session.poll)
                if (verified != null) {
                    clearPending()
                    completeSignIn(verified)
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

    private suspend fun completeSignIn(verified: Verified) {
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

    fun showError(message: String) {
        _state.update { it.copy(error = message) }
    }
}
