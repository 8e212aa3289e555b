/*
 * When invoked with a connection, writes the last known coordinates, city and district onto the
 * location_prefs row with id 1, then closes the statement even if binding or stepping throws; if
 * that row is missing, the UPDATE changes nothing.
 */
package app.storage

import b6.a_2

class LastKnownLocationUpdate(
    val city: String,
    val district: String,
    val lat: Double,
    val lng: Double
) : (Any?) -> Any {
    override fun invoke(db: Any?): Any {
        val conn = db as a_2
        val stmt = conn.prepare("UPDATE location_prefs SET lastKnownLat = ?, lastKnownLng = ?, lastKnownCity = ?, lastKnownDistrict = ? WHERE id = 1")
        try {
            stmt.bindDouble(1,lat)
            stmt.bindDouble(2,lng); stmt.bindText(3,city); stmt.bindText(4,district)
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
