// Stand-in for firebase-auth's Kotlin extension `Firebase.auth` (com.google.firebase.auth.FirebaseAuthKt; firebase-auth is not served here).
@file:JvmName("FirebaseAuthKt")
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
