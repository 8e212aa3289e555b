// Short library name p2.l_2: merged node helpers of Compose ui 1.7.6 (androidx.compose.ui.node):
// CompositionLocalConsumerModifierNodeKt.currentValueOf (h), DrawModifierNodeKt.invalidateDraw (m),
// LayoutModifierNodeKt.invalidateMeasurement (n), SemanticsModifierNodeKt.invalidateSemantics (o),
// ObserverModifierNodeKt.observeReads (t).
package p2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.observeReads

object l_2 {
    @JvmStatic
    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    @JvmStatic
    fun m(node: DrawModifierNode) = node.invalidateDraw()

    @JvmStatic
    fun n(node: LayoutModifierNode) = node.invalidateMeasurement()

    @JvmStatic
    fun o(node: SemanticsModifierNode) = node.invalidateSemantics()

    @JvmStatic
    fun <T> t(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)
}
