// Stand-in for com.google.firebase.auth.GoogleAuthCredential (firebase-auth is not served here): holds the Google ID and access tokens as given.
package com.google.firebase.auth

class GoogleAuthCredential internal constructor(
    val idToken: String?,
    val accessToken: String?,
) : AuthCredential() {
    override val provider: String get() = GoogleAuthProvider.PROVIDER_ID
    override val signInMethod: String get() = GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD
    override fun emailHint(): String? = TokenText.first(TokenText.claims(idToken), "email")
    override fun toString(): String = "GoogleAuthCredential(${idToken ?: accessToken})"
}
