// Short library name bf.d_2: kotlin.ranges.ClosedFloatRange, built by start..endInclusive for Float (Kotlin stdlib 2.2.21).
package bf

import kotlin.ranges.ClosedFloatingPointRange

object d_2 {
    /** start..endInclusive, a ClosedFloatRange. */
    @JvmStatic
    operator fun invoke(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
}
