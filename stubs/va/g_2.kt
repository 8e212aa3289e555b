// Short library name va.g_2: com.google.firebase.firestore.DocumentSnapshot (the Firestore stand-in in stubs/com/google/firebase/firestore; its short getters b/c/d/h/i are members there).
package va

typealias g_2 = com.google.firebase.firestore.DocumentSnapshot
