// Name firestore.transactions.FieldValue: com.google.firebase.firestore.FieldValue (the Firestore stand-in in stubs/com/google/firebase/firestore), under the package the decompiled code imports it from.
package firestore.transactions

typealias FieldValue = com.google.firebase.firestore.FieldValue
