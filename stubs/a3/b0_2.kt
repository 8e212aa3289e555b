// Short library name a3.b0_2: R8 lambda group; kind 9 is SystemBarStyle.auto's default detectDarkMode of androidx.activity (activity 1.9.3): night mode from the resources' configuration.
package a3

import android.content.res.Configuration
import android.content.res.Resources

@Suppress("UNUSED_PARAMETER")
class b0_2(kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
