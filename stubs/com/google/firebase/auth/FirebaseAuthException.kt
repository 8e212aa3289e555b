// Stand-in for com.google.firebase.auth.FirebaseAuthException and the subclasses the code catches (firebase-auth is not served here).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

open class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

open class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message) {
    /** The credential to sign in with instead, when the linked account already belongs to another user. */
    var updatedCredential: AuthCredential? = null
        internal set
    var email: String? = null
        internal set
}
