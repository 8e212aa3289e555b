// Short library name c2.k_2: androidx.compose.ui.graphics.vector.PathNode.Close (Compose ui 1.7.6), its instance.
package c2

import androidx.compose.ui.graphics.vector.PathNode

object k_2 {
    @JvmField val c: PathNode = PathNode.Close
}
