package app.engagement

import org.json.JSONObject

/** Catégories de notifications choisies (toutes actives par défaut), envoyées avec /push/register. */
data class NotifyPrefs(
    val activity: Boolean = true,
    val nouveautes: Boolean = true,
    val tendances: Boolean = true,
    val systeme: Boolean = true,
    val proximite: Boolean = true,
    val followedOnly: Boolean = true,
) {
    fun json(): JSONObject = JSONObject()
        .put("activity", activity)
        .put("nouveautes", nouveautes)
        .put("tendances", tendances)
        .put("systeme", systeme)
        .put("proximite", proximite)
        .put("followedOnly", followedOnly)

    companion object {
        /** Compiled form of copy with a default mask (bit i set = field i keeps its value), as Java callers call it. */
        @JvmStatic
        fun copy(
            p: NotifyPrefs, activity: Boolean, nouveautes: Boolean, tendances: Boolean,
            systeme: Boolean, proximite: Boolean, followedOnly: Boolean, mask: Int,
        ): NotifyPrefs = NotifyPrefs(
            if (mask and 1 != 0) p.activity else activity,
            if (mask and 2 != 0) p.nouveautes else nouveautes,
            if (mask and 4 != 0) p.tendances else tendances,
            if (mask and 8 != 0) p.systeme else systeme,
            if (mask and 16 != 0) p.proximite else proximite,
            if (mask and 32 != 0) p.followedOnly else followedOnly,
        )
    }
}
