/*
 * Applies a manual district and city choice as an invokable action whose argument type depends on
 * kind: it expects a database connection for kind 0 and an event object otherwise. Either branch
 * returns Unit.
 */
package app.storage

import b6.a_2
import x2.x_2
import x2.z_2

// Kind 0 stores the manual district and city; any other kind passes "district, city" to x_2.c.
class ManualLocationUpdate : (Any?) -> Any {
    val kind: Int
    val district: String
    val city: String

    constructor(kind: Int, district: String, city: String) {
        this.kind = kind
        this.district = district
        this.city = city
    }

    override fun invoke(db: Any?): Any {
        when (kind) {
            0 -> {
                val conn = db as a_2
                // Only row id 1 is touched, so the UPDATE is a no-op if that row has not been
                // inserted yet.
                val stmt = conn.prepare("UPDATE location_prefs SET manualDistrict = ?, manualCity = ? WHERE id = 1")
                try {
                    stmt.bindText(1, district)
                    stmt.bindText(2, city); stmt.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    stmt.close()
                }
            }
            else -> {
                val event = db as z_2
                x_2.c(event, district + ", " + city)
            }
        }
        return Unit
    }
}
