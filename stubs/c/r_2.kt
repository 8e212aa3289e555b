// Short library name c.r_2: androidx.activity.EdgeToEdgeBase (internal in activity 1.9.3); a = adjustLayoutInDisplayCutoutMode. Subclasses s_2..v_2 are the Api28/29/30/35 variants.
package c

import android.view.Window

open class r_2 {
    /** Before Android 9 there is no display cutout mode to adjust. */
    open fun a(window: Window) {}
}
