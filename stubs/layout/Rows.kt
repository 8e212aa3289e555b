// Stand-in name layout.Rows, as app.ui2.CardContent calls it: androidx.compose.foundation.layout.RowKt (Compose
// foundation-layout 1.7.6), the row measure policy in compiled form.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Rows {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), with the caller's composer. */
    @JvmStatic
    fun measurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        var result: MeasurePolicy? = null
        val body: @Composable () -> Unit = { result = rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }
}
