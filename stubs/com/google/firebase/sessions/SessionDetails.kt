// Stand-in for com.google.firebase.sessions.SessionDetails (firebase-sessions is not served here).
package com.google.firebase.sessions

data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
