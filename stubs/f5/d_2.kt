// Short library name f5.d_2: an R8-merged Runnable of firebase-auth; kind 6 tells an auth-state listener of the current state (FirebaseAuth.addAuthStateListener's notice), as App.kt and BranchLambda use it.
package f5

import com.google.firebase.auth.FirebaseAuth

class d_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (second as FirebaseAuth.AuthStateListener).onAuthStateChanged(first as FirebaseAuth)
            else -> throw UnsupportedOperationException("f5.d_2 kind $kind is not part of the stand-in")
        }
    }
}
