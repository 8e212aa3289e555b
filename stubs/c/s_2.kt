// Short library name c.s_2: androidx.activity.EdgeToEdgeApi28 (internal in activity 1.9.3): content drawn into the short-edge cutouts.
package c

import android.view.Window
import android.view.WindowManager

open class s_2 : r_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
