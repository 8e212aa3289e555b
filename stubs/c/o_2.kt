// Short library name c.o_2: the edge-to-edge applier lambda of androidx.activity (kind 0): applies the two bar styles with ComponentActivity.enableEdgeToEdge (activity 1.9.3).
package c

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

@Suppress("UNUSED_PARAMETER")
class o_2(
    private val impl: r_2,
    private val statusBarStyle: SystemBarStyle,
    private val navigationBarStyle: SystemBarStyle,
    private val activity: ComponentActivity,
    private val view: View,
    kind: Int,
) : Runnable {
    override fun run() {
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }
}
