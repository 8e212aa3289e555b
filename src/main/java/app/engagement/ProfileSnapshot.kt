/*
 * Captures a profile's display fields, optional coordinates and a timestamp, and converts them to
 * a JSONObject.
 */
package app.engagement

import org.json.JSONObject

data class ProfileSnapshot(
    val id: String,
    val name: String,
    val type: String,
    val metier: String,
    val district: String,
    val city: String,
    val photoUrl: String,
    val lat: Double?,
    val lng: Double?,
    val at: Long,
) {
    /**
     * Missing coordinates are written as JSONObject.NULL, because putting a plain null into a
     * JSONObject would remove the lat or lng key.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("type", type)
        .put("metier", metier)
        .put("district", district)
        .put("city", city)
        .put("photoUrl", photoUrl)
        .put("lat", lat ?: JSONObject.NULL)
        .put("lng", lng ?: JSONObject.NULL)
        .put("at", at)
}
