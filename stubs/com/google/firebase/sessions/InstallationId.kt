// Stand-in for com.google.firebase.sessions.InstallationId (firebase-sessions is not served here): reads the installation id and token without waiting on a network; empty strings when they are not at hand.
package com.google.firebase.sessions

import com.google.firebase.installations.FirebaseInstallationsApi

data class InstallationId(val fid: String, val authToken: String) {
    companion object {
        @JvmStatic
        fun create(firebaseInstallations: FirebaseInstallationsApi?): InstallationId {
            val fid = runCatching { firebaseInstallations?.id?.takeIf { it.isComplete && it.isSuccessful }?.result }.getOrNull()
            return InstallationId(fid ?: "", "")
        }
    }
}
