/*
 * Wraps a session id string so that two instances are equal, and hash alike, exactly when their
 * ids are equal.
 */
package app.session

class SessionDetails(val sessionId: String) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false
        val sessionDetails = other
        if (sessionId != sessionDetails.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        // Using only the id's hash keeps hashCode consistent with equals.
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "SessionDetails(sessionId=$sessionId)"
    }
}
