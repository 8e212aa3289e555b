// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore (firebase-crashlytics is not served here): keeps nothing.
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers

class CrashlyticsCore {
    /** The workers (`core.o` in App.kt, `store.executor` in AuthStateReporter). */
    @JvmField val o: CrashlyticsWorkers = CrashlyticsWorkers()

    val executor: CrashlyticsWorkers get() = o

    fun setCustomKey(key: String, value: String) {}
    fun setUserId(identifier: String) {}
}
