/*
 * Polls a WhatsApp verification session until one of these happens: a verdict arrives, the session
 * is replaced, the owner stops, or the state's deadline passes. Each round calls
 * owner.waRepository.verifyStatus with the start's token and poll. It maps the verdict onto owner
 * methods or an AuthPhase in owner.uiState. Then it moves the phase from CHECKING to NUDGE to SLOW
 * and sleeps, 700 ms inside the first 6 s and 2 s after that.
 */
package app.profile

import app.whatsapp.NeedsGoogle
import app.whatsapp.Refused
import app.whatsapp.ReviewStatus
import app.whatsapp.UnknownStatus
import app.whatsapp.Verified
import app.whatsapp.WaStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal class StatusPoller(
    private val withDeadline: Boolean,
    private val owner: CreateProfileViewModel,
    private val start: WaStart,
) {
    suspend fun run(scope: CoroutineScope) {
        val s = owner.uiState
        // Without a deadline this is 0, so now >= deadline holds from the first round and polling
        // is spaced at 2 s at once.
        val deadline = if (withDeadline) System.currentTimeMillis() + 6_000 else 0L
        while (true) {
            if (!scope.isActive || !owner.active) return
            // This is an identity check: a newer WaStart in pendingSession ends this loop quietly.
            if (owner.pendingSession !== start) return
            // This hard cutoff comes from the state's deadlineMillis and is separate from the
            // local 6 s window.
            if (System.currentTimeMillis() > s.value.deadlineMillis) {
                owner.expire()
                return
            }
            val verdict = runCatching {
                owner.waRepository.verifyStatus(start.sessionToken, start.poll)
            }.getOrNull()
            when (verdict) {
                is Verified -> {
                    owner.completeSignIn(verdict)
                    return
                }
                is NeedsGoogle -> {
                    s.update {
                        it.copy(
                            phase = AuthPhase.NEEDS_GOOGLE,
                            email = verdict.email,
                        )
                    }
                    return
                }
                is Refused -> {
                    owner.clearPending()
                    s.update { it.copy(phase = AuthPhase.REFUSED, message = verdict.message) }
                    return
                }
                // The break leaves the loop to reach the REVIEW handling at the end instead of
                // returning.
                ReviewStatus -> break
                UnknownStatus -> {
                    owner.expire()
                    return
                }
                else -> {} // toujours en attente (ou échec de l'appel) : on continue à sonder
            }
            // passé le délai initial on relance l'utilisateur ; au-delà de deux minutes,
            // on passe en mode « lent »
            val now = System.currentTimeMillis()
            // Elapsed time is measured from owner.expiresAt, not from when polling started. For
            // example, 130000 ms past it makes wantSlow true.
            val elapsed = now - owner.expiresAt
            val wantSlow = elapsed > 120_000
            s.update { current ->
                when {
                    // Example: in CHECKING past the deadline with 30 s elapsed, the phase becomes
                    // NUDGE. Later, at 121 s elapsed, NUDGE becomes SLOW. Any other phase is left
                    // unchanged.
                    current.phase == AuthPhase.CHECKING && now >= deadline ->
                        current.copy(phase = if (wantSlow) AuthPhase.SLOW else AuthPhase.NUDGE)
                    current.phase == AuthPhase.NUDGE && wantSlow ->
                        current.copy(phase = AuthPhase.SLOW)
                    else -> current
                }
            }
            // sondage rapproché pendant le délai initial, plus espacé ensuite
            val inStillWindow = now < deadline
            // delay can be cancelled, so cancelling the scope also ends the loop here.
            delay(if (inStillWindow) 700L else 2_000L)
        }
        owner.clearPending()
        s.update { it.copy(phase = AuthPhase.REVIEW) }
    }
}
