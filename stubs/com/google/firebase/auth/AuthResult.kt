// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served here).
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
    val credential: AuthCredential?

    /** The stand-in's result. */
    class Result(override val user: FirebaseUser?, override val credential: AuthCredential?) : AuthResult
}
