// Short library name firestore.transactions.w_2: com.google.firebase.firestore.GeoPoint (the Firestore stand-in in stubs/com/google/firebase/firestore).
package firestore.transactions

typealias w_2 = com.google.firebase.firestore.GeoPoint
