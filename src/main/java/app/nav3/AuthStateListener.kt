/*
 * Mirrors Firebase sign-in changes into Compose state: the user id, and an account profile read
 * from auth and preferences.
 */
package app.nav3

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState as MutableState2
import com.google.firebase.auth.FirebaseAuth

class AuthStateListener(
    val userIdState: MutableState2<in String?>,
    val firebaseAuth: FirebaseAuth,
    val preferences: SharedPreferences,
    val profileState: MutableState2<Any?>,
) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(it: FirebaseAuth) {
        // Anonymous users count as signed out, so the id becomes null for them as well as when no
        // one is signed in.
        userIdState.value = it.currentUser?.takeIf { user -> !user.isAnonymous }?.uid
        profileState.value = readAccount(firebaseAuth, preferences)
    }
}
