package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Content lambdas without captures that the compiled lambda groups share. */
object ComposableSingletons {
    /** The "OK" label of the deadline picker's confirm button. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val buttonContent: Function3<RowScope, Composer, Int, Any?> = run {
        val content: @Composable RowScope.() -> Unit = { Text(text = "OK") }
        content as Function3<RowScope, Composer, Int, Any?>
    }
}
