// Short library name w.o_2: androidx.compose.foundation.layout.BoxKt (Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object o_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) in compiled form. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Box(modifier) }
        // changed is ignored here, unlike the library's Box, which reads it.
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
