// Stand-in name vector.PathClose, as app.ui2.CardContent calls it: androidx.compose.ui.graphics.vector.PathNode.Close
// (Compose ui 1.7.6), its single instance as the static field instance.
package vector

import androidx.compose.ui.graphics.vector.PathNode

object PathClose {
    @JvmField val instance: PathNode = PathNode.Close
}
