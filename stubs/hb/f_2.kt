// Short library name hb.f_2: com.google.firebase.crashlytics.internal.common.CurrentTimeProvider (firebase-crashlytics is not served here; a stand-in interface).
package hb

interface f_2 {
    fun getCurrentTimeMillis(): Long
}
