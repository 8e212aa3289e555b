package app.nav3

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * The account avatar of the bottom bar ("Mon espace" tab), kept in the "nav_avatar" preferences
 * so that it shows at once on the next start: (signed in, photo URL, name). The photo comes
 * second because the bar draws the second value as the avatar image and the third as its name.
 */
object AvatarPrefs {
    /**
     * The avatar of the current user: not signed in (or anonymous) gives (false, null, null); the
     * stored photo and name are used only when they were stored for this user's uid.
     */
    @JvmStatic
    fun read(auth: FirebaseAuth, prefs: SharedPreferences): Triple<Boolean, String?, String?> {
        val user = auth.currentUser?.takeUnless { it.isAnonymous } ?: return Triple(false, null, null)
        if (prefs.getString("uid", null) != user.uid) return Triple(true, null, null)
        return Triple(true, prefs.getString("photo", null), prefs.getString("name", null))
    }

    /**
     * Loads the avatar of the uid in [uidState] from its profile (Firestore `profiles/{uid}`),
     * stores it and publishes it in [avatarState]. No uid clears what was stored. A failed read
     * keeps what is shown.
     */
    @JvmStatic
    fun loader(
        prefs: SharedPreferences,
        auth: FirebaseAuth,
        uidState: MutableState<*>,
        avatarState: MutableState<*>,
    ): suspend CoroutineScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST") val avatar = avatarState as MutableState<Triple<Boolean, String?, String?>>
        val uid = uidState.value as String?
        if (uid == null) {
            prefs.edit().remove("uid").remove("photo").remove("name").apply()
            avatar.value = Triple(false, null, null)
        } else {
            val doc = runCatching {
                FirebaseFirestore.getInstance().collection("profiles").document(uid).get().await()
            }.getOrNull()
            // The user may have signed out while the profile was read.
            if (doc != null && auth.currentUser?.uid == uid) {
                val photo = doc.getString("photoUrl")?.takeIf { it.isNotBlank() }
                val name = doc.getString("name")?.trim()?.takeIf { it.isNotEmpty() }
                prefs.edit().putString("uid", uid).putString("photo", photo).putString("name", name).apply()
                avatar.value = Triple(true, photo, name)
            }
        }
    }
}
