// Stand-in names vectors.MoveToNode, ActionModeWrapper, FeedHeaderContent, RelativeCurveNode, CloseNode, as app.util2.AppUtils
// calls them: androidx.compose.ui.graphics.vector.PathNode.MoveTo, LineTo, RelativeLineTo, RelativeCurveTo and Close (Compose ui 1.7.6).
package vectors

import androidx.compose.ui.graphics.vector.PathNode

typealias MoveToNode = PathNode.MoveTo
typealias ActionModeWrapper = PathNode.LineTo
typealias FeedHeaderContent = PathNode.RelativeLineTo
typealias RelativeCurveNode = PathNode.RelativeCurveTo

/** PathNode.Close, read as the Java singleton field INSTANCE. */
object CloseNode {
    @JvmField
    val INSTANCE: PathNode.Close = PathNode.Close
}
