// Stand-in name tasks.LoadRunnable, as AuthStateReporter calls it: Crashlytics' set-user-id task, CrashlyticsCore.setUserId(uid) (firebase-crashlytics stand-in; records nothing).
package tasks

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class LoadRunnable(
    /** Which task of the merged class: 2 sets the user id (the only one the code makes). */
    private val kind: Int,
    private val core: CrashlyticsCore,
    private val value: String,
) : Runnable {
    override fun run() {
        core.setUserId(value)
    }
}
