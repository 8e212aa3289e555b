// Stand-in name core.DeferredRunnable, as AuthStateReporter calls it (also short name ca.o_2): Crashlytics' set-custom-key task, CrashlyticsCore.setCustomKey(key, value) (firebase-crashlytics stand-in; records nothing).
package core

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class DeferredRunnable(
    private val core: CrashlyticsCore,
    private val key: String,
    private val value: String,
    /** Which task of the merged class: 0 sets a custom key (the only one the code makes). */
    private val kind: Int,
) : Runnable {
    override fun run() {
        core.setCustomKey(key, value)
    }
}
