// Short library name n2.q1_2: androidx.compose.ui.layout.SubcomposeMeasureScope (Compose ui 1.7.6).
@file:JvmName("q1_2")
package n2

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope

typealias q1_2 = androidx.compose.ui.layout.SubcomposeMeasureScope

/** subcompose(slotId, content), the content a composable lambda in compiled form. */
@Suppress("UNCHECKED_CAST")
fun SubcomposeMeasureScope.D(slotId: Any?, content: Any): List<Measurable> =
    subcompose(slotId, content as @Composable () -> Unit)
