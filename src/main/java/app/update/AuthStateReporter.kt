/*
 * Reacts to Firebase auth changes by posting two tasks onto the store's executor queue: a
 * LoadRunnable for the current uid, then a DeferredRunnable recording the account state under
 * "compte".
 */
package app.update

import auth.AuthListener
import com.google.firebase.auth.FirebaseAuth
import core.DeferredRunnable
import host.AppHolder
import tasks.LoadRunnable

class AuthStateReporter(val owner: AppHolder) :
    AuthListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        val store = owner.store
        val user = auth.currentUser
        // With no signed-in user the uid is the empty string.
        val uid = user?.uid ?: ""
        val state =
            if (user == null) "aucun"
            else if (user.isAnonymous) "anonyme"
            else "connecte"
        store.executor.queue.post(
            LoadRunnable(
                2,
                store,
                uid,
            )
        )
        store.executor.queue.post(DeferredRunnable(store, "compte", state, 0))
    }
}
