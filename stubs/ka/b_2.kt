// Short library name ka.b_2: com.google.firebase.crashlytics.internal.settings.Settings (firebase-crashlytics is not served here; a stand-in value).
package ka

import com.google.android.gms.internal.firebase_auth_api.v_2

class b_2(
    @JvmField val a: Long, // expiresAtMillis
    @JvmField val b: v_2, // sessionData
    @JvmField val c: a_2, // featureFlagData
    @JvmField val d: Double, // onDemandUploadRatePerMinute
    @JvmField val e: Double, // onDemandBackoffBase
    @JvmField val f: Int, // onDemandBackoffStepDurationSeconds
)
