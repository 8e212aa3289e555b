// Stand-in name vectors.VectorDefaults, as app.util2.AppUtils calls it: androidx.compose.ui.graphics.vector.VectorKt (DefaultFillType) (Compose ui 1.7.6).
package vectors

import androidx.compose.ui.graphics.PathFillType

object VectorDefaults {
    @JvmStatic
    val defaultFillType: PathFillType = androidx.compose.ui.graphics.vector.DefaultFillType
}
