// Short library name p1.b_2: androidx.compose.ui.Alignment.Companion (Compose ui 1.7.6), the kept
// alignments as static fields.
package p1

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    /** Not placed by the Companion field order (j..v are other merged fields); read from the call
     *  site (a Box content alignment in a dialog slot): assumed Center. */
    @JvmField val t: Alignment = Alignment.Center
    /** Not placed by the field order; call site pins page dots to the bottom: BottomCenter. */
    @JvmField val u: Alignment = Alignment.BottomCenter
    @JvmField val w: Alignment.Vertical = Alignment.Top
    @JvmField val x: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val y: Alignment.Vertical = Alignment.Bottom
    @JvmField val z: Alignment.Horizontal = Alignment.Start
    @JvmField val A: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val B: Alignment.Horizontal = Alignment.End
}
