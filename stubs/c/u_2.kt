// Short library name c.u_2: androidx.activity.EdgeToEdgeApi30 (internal in activity 1.9.3): content drawn into every cutout.
package c

import android.view.Window
import android.view.WindowManager

open class u_2 : t_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
