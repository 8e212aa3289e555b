// Short library name w.z1_2: androidx.compose.foundation.layout.RowKt (Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object z1_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) in compiled form. */
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        var result: MeasurePolicy? = null
        val body: @Composable () -> Unit = { result = rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        // changed is ignored; the policy is captured from the lambda and returned, and the !!
        // throws if it was never set.
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }
}
