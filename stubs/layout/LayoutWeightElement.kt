// Stand-in name layout.LayoutWeightElement, as app.ui2.CardContent calls it: androidx.compose.foundation.layout.LayoutWeightElement
// (internal; the Modifier that RowScope/ColumnScope.weight builds; Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "FunctionName")
package layout

import androidx.compose.ui.Modifier

/** LayoutWeightElement(weight, fill), the constructor call. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)
