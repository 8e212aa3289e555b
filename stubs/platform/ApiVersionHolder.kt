// Stand-in name platform.ApiVersionHolder, as app.util2.AppUtils calls it: Kotlin stdlib's internal ReflectSdkVersion
// (Android's Build.VERSION.SDK_INT read by reflection; null off Android) (Kotlin stdlib 2.2).
package platform

object ApiVersionHolder {
    @JvmField
    val apiVersion: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
