// Name firestore.transactions.GeoPoint: com.google.firebase.firestore.GeoPoint (the Firestore stand-in in stubs/com/google/firebase/firestore), under the package the decompiled code imports it from.
package firestore.transactions

typealias GeoPoint = com.google.firebase.firestore.GeoPoint
