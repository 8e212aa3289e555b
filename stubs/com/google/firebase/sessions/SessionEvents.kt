// Stand-in for com.google.firebase.sessions.SessionEvents (firebase-sessions is not served here).
package com.google.firebase.sessions

import android.os.Build
import com.google.firebase.FirebaseApp

object SessionEvents {
    /**
     * sessionSdkVersion is fixed text here, where the library puts its own SDK version.
     */
    @JvmStatic
    fun getApplicationInfo(firebaseApp: FirebaseApp): ApplicationInfo =
        ApplicationInfo(
            appId = runCatching { firebaseApp.options.applicationId }.getOrDefault(""),
            deviceModel = runCatching { Build.MODEL ?: "" }.getOrDefault(""),
            sessionSdkVersion = "stand-in",
            osVersion = runCatching { Build.VERSION.RELEASE ?: "" }.getOrDefault(""),
        )
}
