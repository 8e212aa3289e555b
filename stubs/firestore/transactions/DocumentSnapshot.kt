// Name firestore.transactions.DocumentSnapshot: com.google.firebase.firestore.DocumentSnapshot (the Firestore stand-in in stubs/com/google/firebase/firestore), under the package the decompiled code imports it from.
package firestore.transactions

typealias DocumentSnapshot = com.google.firebase.firestore.DocumentSnapshot
