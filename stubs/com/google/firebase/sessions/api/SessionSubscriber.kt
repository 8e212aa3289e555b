// Stand-in for com.google.firebase.sessions.api.SessionSubscriber (firebase-sessions is not served here).
package com.google.firebase.sessions.api

interface SessionSubscriber {
    val isDataCollectionEnabled: Boolean
    val sessionSubscriberName: Name
    fun onSessionChanged(sessionDetails: SessionDetails)

    enum class Name { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }

    data class SessionDetails(val sessionId: String)
}
