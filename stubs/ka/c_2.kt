// Short library name ka.c_2: com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform (firebase-crashlytics is not served here; a stand-in interface).
package ka

import org.json.JSONObject

interface c_2 {
    /** buildFromJson(currentTimeProvider, json). */
    fun f(currentTimeProvider: hb.f_2, json: JSONObject): b_2
}
