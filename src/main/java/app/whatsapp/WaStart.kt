package app.whatsapp

/** A started verification: the code and link to show the user, where to poll, and when it expires. */
internal data class WaStart(val id: String, val poll: String, val code: String = "", val waLink: String, val deepLink: String = "", val expiresAt: Long = 0L, val ttlMs: Long = 0L)
