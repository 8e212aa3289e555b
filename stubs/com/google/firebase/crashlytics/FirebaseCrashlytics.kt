// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics is not served here): records and sends nothing.
package com.google.firebase.crashlytics

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class FirebaseCrashlytics(
    /** The core (`crashlytics.a` in App.kt, `owner.store` in AuthStateReporter). */
    @JvmField val a: CrashlyticsCore = CrashlyticsCore(),
) {
    /** The core under the name AuthStateReporter uses. */
    val store: CrashlyticsCore get() = a

    /** Called by App.onCreate before the custom key is set; does nothing. */
    fun a() {}

    fun setCustomKey(key: String, value: String) = a.setCustomKey(key, value)
    fun setUserId(identifier: String) = a.setUserId(identifier)
    fun log(message: String) {}
    fun recordException(throwable: Throwable) {}
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}
    fun isCrashlyticsCollectionEnabled(): Boolean = false

    companion object {
        /** The instance registered with the default FirebaseApp (see CrashlyticsRegistrar), or a new one when none is. */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics =
            runCatching { FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) }.getOrNull() ?: FirebaseCrashlytics()
    }
}
