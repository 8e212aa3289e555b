/*
 * Carries a found UserLocation as a job state, and its toString labels it "Success" rather than
 * LocateSuccess.
 */
package app.directory2

import app.database.UserLocation

data class LocateSuccess(val location: UserLocation) : JobStateBase() {
    override fun toString(): String = "Success(location=$location)"
}
