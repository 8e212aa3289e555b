// Stand-in for com.google.firebase.sessions.SessionFirelogPublisherImpl and its event logger (firebase-sessions is not served here): it never logs a session and sends nothing.
package com.google.firebase.sessions

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.sessions.settings.SessionsSettings

/** Stand-in for com.google.firebase.sessions.EventGDTLoggerInterface: drops every event. */
fun interface EventGDTLoggerInterface {
    fun log(sessionEvent: SessionEvent)
}

class SessionFirelogPublisherImpl(
    val firebaseApp: FirebaseApp,
    val firebaseInstallations: FirebaseInstallationsApi?,
    val sessionSettings: SessionsSettings = SessionsSettings(),
    val eventGDTLogger: EventGDTLoggerInterface = EventGDTLoggerInterface { },
) {
    /** Always false: the stand-in logs no session. */
    fun shouldLogSession(): Boolean = false

    fun logSession(sessionDetails: SessionDetails) {}
}
