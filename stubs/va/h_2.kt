// Short library name va.h_2: com.google.firebase.firestore.EventListener as the decompiled code implements it, with onEvent under its short name a (the Firestore stand-in in stubs/com/google/firebase/firestore).
package va

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

interface h_2 : EventListener<Any?> {
    /** onEvent(value, error) */
    fun a(o: Any?, error: FirebaseFirestoreException?)

    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) = a(value, error)
}
