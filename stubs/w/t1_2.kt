// Short library name w.t1_2: androidx.compose.foundation.layout.PaddingValues (Compose foundation-layout 1.7.6).
@file:JvmName("t1_2")
package w

import androidx.compose.foundation.layout.PaddingValues

typealias t1_2 = androidx.compose.foundation.layout.PaddingValues

/** calculateBottomPadding(), the Dp unboxed. */
fun PaddingValues.b(): Float = calculateBottomPadding().value

/** calculateTopPadding(), the Dp unboxed. */
fun PaddingValues.c(): Float = calculateTopPadding().value
