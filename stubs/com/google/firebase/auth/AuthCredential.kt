// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served here).
package com.google.firebase.auth

abstract class AuthCredential internal constructor() {
    abstract val provider: String
    abstract val signInMethod: String

    /** The e-mail the credential names, when it can be read; the stand-in never checks it. */
    internal open fun emailHint(): String? = null
}
