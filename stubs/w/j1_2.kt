// Short library name w.j1_2: androidx.compose.foundation.layout.LayoutWeightElement (internal; the Modifier that RowScope/ColumnScope.weight builds; Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

object j1_2 {
    /** LayoutWeightElement(weight, fill), the constructor call in Kotlin form. */
    @JvmStatic
    operator fun invoke(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
}
