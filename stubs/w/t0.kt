// Short library name w.t0: androidx.compose.foundation.layout.HorizontalAlignElement (internal; what ColumnScope.align(alignment) builds; Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** HorizontalAlignElement(horizontal), the constructor call in Kotlin form. */
fun t0(horizontal: Alignment.Horizontal): Modifier = HorizontalAlignElement(horizontal)
