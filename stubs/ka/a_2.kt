// Short library name ka.a_2: com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData (firebase-crashlytics is not served here; a stand-in value).
package ka

class a_2(
    @JvmField val a: Boolean, // collectReports
    @JvmField val b: Boolean, // collectAnrs
    @JvmField val c: Boolean, // collectBuildIds
)
