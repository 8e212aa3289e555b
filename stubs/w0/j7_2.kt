// Short library name w0.j7_2: androidx.compose.material3.SnackbarKt (Snackbar for a SnackbarData; material3 1.3.1).
package w0

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object j7_2 {
    /** Snackbar(snackbarData, modifier, shape, containerColor, contentColor, actionColor, actionContentColor,
     *  dismissActionContentColor) in compiled form; actionOnNewLine (mask bit 2, always false) was dropped by R8. */
    @JvmStatic
    fun c(
        snackbarData: SnackbarData, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long,
        actionColor: Long, actionContentColor: Long, dismissActionContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        fun c(i: Int, v: Long, def: Color) = if (d(i)) def else Color(v.toULong())
        val content: @Composable () -> Unit = {
            Snackbar(
                snackbarData = snackbarData,
                modifier = if (d(1) || modifier == null) Modifier else modifier,
                actionOnNewLine = false,
                shape = if (d(3) || shape == null) SnackbarDefaults.shape else shape,
                containerColor = c(4, containerColor, SnackbarDefaults.color),
                contentColor = c(5, contentColor, SnackbarDefaults.contentColor),
                actionColor = c(6, actionColor, SnackbarDefaults.actionColor),
                actionContentColor = c(7, actionContentColor, SnackbarDefaults.actionContentColor),
                dismissActionContentColor = c(8, dismissActionContentColor, SnackbarDefaults.dismissActionContentColor),
            )
        }
        // The changed argument is ignored and the content lambda is always invoked with 1, whereas
        // the compiled library Snackbar reads its changed flags to decide whether it can skip.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
