// Short library name o9.g_2: com.google.firebase.FirebaseApp (firebase-common 21.0.0), used for its static d = getInstance().
package o9

import com.google.firebase.FirebaseApp

object g_2 {
    /** FirebaseApp.getInstance(). */
    @JvmStatic
    fun d(): FirebaseApp = FirebaseApp.getInstance()
}
