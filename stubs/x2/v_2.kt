// Short library name x2.v_2: androidx.compose.ui.semantics.SemanticsProperties (Compose ui 1.7.6), the
// kept keys as static fields (placed by their values at the call sites and the declaration order).
package x2

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString

object v_2 {
    @JvmField val b: SemanticsPropertyKey<String> = SemanticsProperties.StateDescription
    @JvmField val j: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled
    @JvmField val m: SemanticsPropertyKey<Boolean> = SemanticsProperties.IsTraversalGroup
    @JvmField val u: SemanticsPropertyKey<Float> = SemanticsProperties.TraversalIndex
    @JvmField val v: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.HorizontalScrollAxisRange
    @JvmField val y: SemanticsPropertyKey<Unit> = SemanticsProperties.IsDialog

    /**
     * LinkTestMarker (between TestTag and Text in later ui releases), a test-only marker that Compose ui
     * 1.7.6 does not have: a key of the same name stands in for it.
     */
    @JvmField val B: SemanticsPropertyKey<Unit> = SemanticsPropertyKey("LinkTestMarker")
    @JvmField val C: SemanticsPropertyKey<List<AnnotatedString>> = SemanticsProperties.Text
    @JvmField val M: SemanticsPropertyKey<String> = SemanticsProperties.Error
}
