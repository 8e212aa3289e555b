// Short library name w.u_2: androidx.compose.foundation.layout.ColumnKt (Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object u_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) in compiled form. */
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        var result: MeasurePolicy? = null
        val body: @Composable () -> Unit = { result = columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        // changed is ignored; the policy is captured from the lambda and returned, and the !!
        // throws if it was never set.
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }
}
