// Short library name c2.i0_2: androidx.compose.ui.graphics.vector.VectorKt (Compose ui 1.7.6), DefaultFillType in unboxed form.
package c2

object i0_2 {
    @JvmField val a: Int = if (androidx.compose.ui.graphics.vector.DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0
}
