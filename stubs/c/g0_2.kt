// Short library name c.g0_2: androidx.activity.SystemBarStyle (its constructor is private; SystemBarStyle.auto builds the same style) (activity 1.9.3).
package c

import android.content.res.Resources
import androidx.activity.SystemBarStyle

object g0_2 {
    /** SystemBarStyle(lightScrim, darkScrim, NIGHT_MODE_UNDEFINED, detectDarkMode), as SystemBarStyle.auto makes it. */
    @JvmStatic
    operator fun invoke(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
        SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
}
