// Stand-in for com.google.firebase.sessions.settings.SessionsSettings (firebase-sessions is not served here): sampling rate 1.0, sessions off; nothing is fetched.
package com.google.firebase.sessions.settings

class SessionsSettings(val samplingRate: Double = 1.0, val sessionsEnabled: Boolean = false)
