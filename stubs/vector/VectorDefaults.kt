// Stand-in name vector.VectorDefaults, as app.ui2.CardContent calls it: androidx.compose.ui.graphics.vector.VectorKt
// (Compose ui 1.7.6), DefaultFillType as PathFillType's Int value (0, NonZero).
package vector

object VectorDefaults {
    @JvmField val fillType: Int = 0
}
