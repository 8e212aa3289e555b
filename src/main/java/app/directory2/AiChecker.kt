package app.directory2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class AiChecker {
    /**
     * Contrôle IA d'une image. null si non déployé, sans réponse ou si le
     * verdict n'est pas ok | refuse | unsure.
     */
    suspend fun checkImageVerdict(imageUrl: String): AiVerdict? {
        if (System.getProperty("api.base", "https://api.example").isBlank()) return null
        val body = JSONObject().put("url", imageUrl)
        val json = withContext(Dispatchers.IO) { PayApi.post("/ai/image-check", body) } ?: return null
        val verdict = json.optString("verdict")
        // Any other verdict string yields null rather than passing through.
        if (verdict !in listOf("ok", "refuse", "unsure")) return null
        return AiVerdict(verdict = verdict, reason = json.optString("reason"))
    }

    /**
     * Vérifie une photo de la galerie. null si non déployé ou sans réponse.
     */
    suspend fun checkGalleryVerdict(profileId: String, slot: String): AiVerdict? {
        if (System.getProperty("api.base", "https://api.example").isBlank()) return null
        val body = JSONObject().put("profileId", profileId).put("slot", slot)
        val json = withContext(Dispatchers.IO) { PayApi.post("/ai/gallery-check", body) } ?: return null
        // The status is passed on as-is, without checking it against known values.
        return AiVerdict(verdict = json.optString("status"), reason = json.optString("reason"))
    }

    /**
     * IA : mots-clés à partir des métiers (5 au plus). null si non déployé,
     * sans métier ou sans réponse.
     */
    suspend fun fetchKeywords(professions: List<String>, type: String): List<String>? {
        if (System.getProperty("api.base", "https://api.example").isBlank() || professions.isEmpty()) return null
        val body = JSONObject()
            .put("professions", JSONArray(professions.take(5)))
            .put("type", type)
        val json = withContext(Dispatchers.IO) { PayApi.post("/ai/keywords", body) } ?: return null
        val arr = json.optJSONArray("keywords") ?: return null
        // Blank entries are dropped. An empty list means a reply came back, unlike null.
        return (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotBlank() }
    }
}
