// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth is not served here).
package com.google.firebase.auth

import android.net.Uri

interface UserInfo {
    val uid: String
    val providerId: String
    val displayName: String?
    val photoUrl: Uri?
    val email: String?
    val phoneNumber: String?
    val isEmailVerified: Boolean
}
