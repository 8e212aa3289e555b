// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served here).
package com.google.firebase.auth

object GoogleAuthProvider {
    const val PROVIDER_ID: String = "google.com"
    const val GOOGLE_SIGN_IN_METHOD: String = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        require(idToken != null || accessToken != null) { "Must specify an idToken or an accessToken." }
        // Empty tokens pass here; Firebase rejects them.
        return GoogleAuthCredential(idToken, accessToken)
    }
}
