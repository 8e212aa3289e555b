// Short member names of androidx.compose.ui.graphics.vector.PathBuilder (Compose ui 1.7.6) as the R8 build
// calls them on a builder (the icons of material-icons-extended, built inline): extension members handing on
// to the real ones. b() = close, b = nodes, c = curveTo, d = curveToRelative, g = horizontalLineToRelative,
// h = lineTo, i = lineToRelative, j = moveTo. Kotlin callers take them by `import q.*`.
@file:Suppress("NOTHING_TO_INLINE", "unused")

package q

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

inline fun PathBuilder.b(): PathBuilder = close()

inline val PathBuilder.b: List<PathNode> get() = nodes

inline fun PathBuilder.c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder =
    curveTo(x1, y1, x2, y2, x3, y3)

inline fun PathBuilder.d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

inline fun PathBuilder.g(dx: Float): PathBuilder = horizontalLineToRelative(dx)

inline fun PathBuilder.h(x: Float, y: Float): PathBuilder = lineTo(x, y)

inline fun PathBuilder.i(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)

inline fun PathBuilder.j(x: Float, y: Float): PathBuilder = moveTo(x, y)
