// Short library name c.p_2: the hidden listener view of androidx.activity's edge-to-edge: reruns the applier when the configuration (day/night) changes.
package c

import android.content.Context
import android.content.res.Configuration
import android.view.View

class p_2(private val applier: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applier.run()
    }
}
