// Name firestore.transactions.FieldPath: com.google.firebase.firestore.FieldPath (the Firestore stand-in in stubs/com/google/firebase/firestore), under the package the decompiled code imports it from.
package firestore.transactions

typealias FieldPath = com.google.firebase.firestore.FieldPath
