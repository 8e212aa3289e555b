// Helper of the Firebase Auth stand-in (not a firebase-auth class): reads claims out of JWT-shaped token text and makes opaque tokens; nothing is signed or checked.
package com.google.firebase.auth

import java.security.MessageDigest
import java.util.Base64

object TokenText {
    private val stringClaim = Regex("\"([A-Za-z_]+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"")
    private val boolClaim = Regex("\"([A-Za-z_]+)\"\\s*:\\s*(true|false)")

    /** The string and boolean claims of a JWT's payload (flattened, nested objects included), or an empty map. */
    @JvmStatic
    fun claims(token: String?): Map<String, String> {
        val parts = token?.split('.') ?: return emptyMap()
        if (parts.size < 2) return emptyMap()
        val json = try {
            String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return emptyMap()
        }
        val out = LinkedHashMap<String, String>()
        for (m in stringClaim.findAll(json)) out.putIfAbsent(m.groupValues[1], m.groupValues[2].replace("\\\"", "\"").replace("\\/", "/"))
        for (m in boolClaim.findAll(json)) out.putIfAbsent(m.groupValues[1], m.groupValues[2])
        return out
    }

    @JvmStatic
    fun first(claims: Map<String, String>, vararg names: String): String? =
        names.firstNotNullOfOrNull { claims[it]?.takeIf(String::isNotEmpty) }

    /** A 28-character uid that is the same for the same text on every run. */
    @JvmStatic
    fun stableUid(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
            .replace("-", "A").replace("_", "B").take(28)
    }

    /** An unsigned JWT (`alg` none) carrying [claims]: opaque to the app, readable by a test server. */
    @JvmStatic
    fun unsignedJwt(claims: Map<String, Any?>): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".toByteArray(Charsets.UTF_8))
        val body = claims.entries.filter { it.value != null }.joinToString(",", "{", "}") { (k, v) ->
            val value = when (v) {
                is Number, is Boolean -> v.toString()
                else -> "\"" + v.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\""
            }
            "\"$k\":$value"
        }
        return header + "." + enc.encodeToString(body.toByteArray(Charsets.UTF_8)) + "."
    }
}
