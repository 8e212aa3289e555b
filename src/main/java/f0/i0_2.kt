package f0

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.nav3.AvatarPrefs
import com.google.firebase.auth.FirebaseAuth

/**
 * Effects of the app's compiled composables, picked by [kind]. Kind 9: the bottom bar's avatar
 * follows sign-in and sign-out: [uidState] gets the uid of the signed-in, non-anonymous user (or
 * null), and [avatarState] what is stored for that user, until the effect leaves.
 */
class i0_2(
    private val auth: FirebaseAuth,
    private val uidState: MutableState<*>,
    private val prefs: SharedPreferences,
    private val avatarState: MutableState<*>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (kind != 9) throw IllegalStateException("i0_2: no kind $kind")
        @Suppress("UNCHECKED_CAST") val uid = uidState as MutableState<String?>
        @Suppress("UNCHECKED_CAST") val avatar = avatarState as MutableState<Triple<Boolean, String?, String?>>
        val listener = FirebaseAuth.AuthStateListener { changed ->
            uid.value = changed.currentUser?.takeUnless { it.isAnonymous }?.uid
            avatar.value = AvatarPrefs.read(changed, prefs)
        }
        auth.addAuthStateListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() = auth.removeAuthStateListener(listener)
        }
    }
}
