// Short library name d.g_2: androidx.activity.compose.ComponentActivityKt (DefaultActivityContentLayoutParams, private there: wrap_content both ways) (activity-compose 1.9.3).
package d

import android.view.ViewGroup

object g_2 {
    /** The layout params that setContent uses for its ComposeView. */
    @JvmField
    val a: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
