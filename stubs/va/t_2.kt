// Short library name va.t_2: com.google.firebase.firestore.FirebaseFirestoreException (the Firestore stand-in in stubs/com/google/firebase/firestore).
package va

typealias t_2 = com.google.firebase.firestore.FirebaseFirestoreException
