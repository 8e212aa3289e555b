package app.directory2

import app.whatsapp.PendingPurpose
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start of a WhatsApp verification as the compiled start path (ui2/AsyncActionCoroutine,
 * variant 3) runs it on the IO dispatcher: [verifier] opens a new session for [purpose] (with
 * [profileId] for a claim), not a resend, and the block gives that session.
 */
class StartVerificationTask(
    private val verifier: WhatsAppVerifier,
    private val purpose: PendingPurpose,
    private val profileId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = verifier.start(purpose, profileId, false)
}
