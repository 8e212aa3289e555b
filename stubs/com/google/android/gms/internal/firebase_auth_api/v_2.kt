// Short library name com.google.android.gms.internal.firebase_auth_api.v_2: as MapHelpers uses it, com.google.firebase.crashlytics.internal.settings.Settings.SessionData (firebase-crashlytics is not served here; R8 merged it with other classes, hence the third, kind argument).
package com.google.android.gms.internal.firebase_auth_api

class v_2(
    @JvmField val a: Int, // maxCustomExceptionEvents
    @JvmField val b: Int, // maxCompleteSessionsCount
    /** Which class of the R8-merged group (0: SessionData). */
    @JvmField val kind: Int,
)
