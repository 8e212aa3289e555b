// Short library name a0.p1_2: an R8-merged DisposableEffectResult (Compose runtime 1.7.6 onDispose
// object); kind 14 removes a firebase-auth state listener, the onDispose of BranchLambda case 9.
package a0

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.auth.FirebaseAuth

class p1_2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            14 -> (first as FirebaseAuth).removeAuthStateListener(second as FirebaseAuth.AuthStateListener)
            else -> throw UnsupportedOperationException("a0.p1_2 kind $kind is not part of the stand-in")
        }
    }
}
