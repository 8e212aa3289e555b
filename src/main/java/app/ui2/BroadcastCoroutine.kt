/*
 * Runs view-model work on a coroutine. Kind 0 waits briefly, asks the server for the reach of the
 * current targeting and stores it. Any other kind posts the title, body, link and target as a
 * broadcast, records a status message and refreshes. Every state write is a compareAndSet retry
 * loop, so an update made between read and write causes a retry instead of being overwritten.
 */
package app.ui2

import app.directory2.AuthorizedApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BroadcastCoroutine(val source: DirectoryViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val uiState = source.uiState
        if (kind == 0) {
            // delay is a cancellation point, so a job cancelled within 400 ms sends no request.
            delay(400L)
            val api = source.server
            val request = with(source) { uiState.value.toRequestJson() }
            val reach = api.previewBroadcast(request)
            // Retry until the state flow accepts the update.
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(reach = reach)))
        } else {
            // The payload is built from this snapshot, so edits made while sending are not
            // included.
            val state = uiState.value
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(sending = true)))
            val api = source.server
            val title = state.title.trim().toString()
            val body = state.body.trim().toString()
            val link = state.link
            val request = with(source) { state.toRequestJson() }
            val payload = JSONObject().put("title", title).put("body", body).put("link", link).put("target", request)
            val obj = withContext(Dispatchers.IO, AuthorizedApiRequest(false, api, "/admin/broadcast", payload, true, "POST")) as JSONObject?
            val message = when {
                obj == null -> "Envoi impossible : vérifiez votre connexion."
                obj.has("error") -> obj.optString("error")
                else -> "Message envoyé à " + obj.optInt("reach") + " personne(s)" + (if (obj.optBoolean("pushed")) " (cloche + notification)." else " (cloche ; notification non envoyée).")
            }
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, if (obj != null && !obj.has("error")) current.copy(title = "", body = "", sending = false, message = message) else current.copy(sending = false, message = message)))
            source.fetchAds()
        }
    }
}
