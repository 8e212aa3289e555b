// Stand-in name paths.PathSteps, as app.util2.AppUtils calls it: R8-outlined runs of androidx.compose.ui.graphics.vector.PathBuilder calls
// (moveTo/lineTo/lineToRelative/close) used by material-icons-extended icon builders (Compose ui 1.7.6).
package paths

import androidx.compose.ui.graphics.vector.PathBuilder

object PathSteps {
    @JvmStatic
    fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    @JvmStatic
    fun startPathWithLine(x: Float, y: Float, x2: Float, y2: Float): PathBuilder =
        PathBuilder().moveTo(x, y).lineTo(x2, y2)

    @JvmStatic
    fun startPathWithRelativeLine(x: Float, y: Float, dx: Float, dy: Float): PathBuilder =
        PathBuilder().moveTo(x, y).lineToRelative(dx, dy)

    @JvmStatic
    fun closeAndStartWithLine(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.close().moveTo(x, y).lineTo(x2, y2)
    }

    @JvmStatic
    fun closeAndStartWithRelativeLine(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.close().moveTo(x, y).lineToRelative(dx, dy)
    }

    @JvmStatic
    fun linesAndClose(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.lineTo(x, y).lineTo(x2, y2).close()
    }

    @JvmStatic
    fun relativeLinesAndClose(path: PathBuilder, dx: Float, dy: Float, dx2: Float, dy2: Float) {
        path.lineToRelative(dx, dy).lineToRelative(dx2, dy2).close()
    }

    @JvmStatic
    fun relativeLineThenLineAndClose(path: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        path.lineToRelative(dx, dy).lineTo(x, y).close()
    }

    @JvmStatic
    fun lineToCloseAndMoveTo(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.lineTo(x, y).close().moveTo(x2, y2)
    }
}
