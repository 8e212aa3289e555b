// Short library name n2.s0: androidx.compose.ui.layout.MeasureScope (Compose ui 1.7.6); e0 is its layout(...).
package n2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

typealias s0 = androidx.compose.ui.layout.MeasureScope

/** layout(width, height, alignmentLines, placementBlock). */
fun MeasureScope.e0(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: Function1<Placeable.PlacementScope, Unit>): MeasureResult =
    layout(width, height, alignmentLines, placementBlock)
