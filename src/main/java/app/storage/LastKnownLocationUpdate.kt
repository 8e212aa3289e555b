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
        // Only row id 1 is updated. The bind order (lat, lng, city, district) differs from the
        // constructor order.
        val stmt = conn.S("UPDATE location_prefs SET lastKnownLat = ?, lastKnownLng = ?, lastKnownCity = ?, lastKnownDistrict = ? WHERE id = 1")
        try {
            stmt.a(1,lat)
            stmt.a(2,lng); stmt.C(3,city); stmt.C(4,district)
            stmt.L()
        } finally {
            stmt.close()
        }
        return Unit
    }
}
