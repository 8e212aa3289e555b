// Stand-in for com.google.firebase.firestore.EventListener (firebase-firestore is not served): receives snapshots, or an error, from a snapshot listener.
package com.google.firebase.firestore

fun interface EventListener<in T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
