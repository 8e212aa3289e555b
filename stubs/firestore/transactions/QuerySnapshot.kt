// Name firestore.transactions.QuerySnapshot: com.google.firebase.firestore.QuerySnapshot (the Firestore stand-in in stubs/com/google/firebase/firestore), under the package the decompiled code imports it from.
package firestore.transactions

typealias QuerySnapshot = com.google.firebase.firestore.QuerySnapshot
