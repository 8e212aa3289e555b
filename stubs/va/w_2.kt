// Short library name va.w_2: com.google.firebase.firestore.GeoPoint (the Firestore stand-in in stubs/com/google/firebase/firestore).
package va

typealias w_2 = com.google.firebase.firestore.GeoPoint
