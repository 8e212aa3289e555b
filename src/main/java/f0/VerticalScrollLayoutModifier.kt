/*
 * Measures the child against a copy of the constraints carrying Integer.MAX_VALUE, reports the
 * smaller of its height and a constraint value, and leaves scroll-aware placement to q2_2 kind 0.
 */
package f0

import f3.a
import m3.a
import m3.g
import n2.a
import n2.f
import f3.b
import m3.b
import n2.b
import n2.e0

data class VerticalScrollLayoutModifier(val scrollerPosition: f2_2, val cursorOffset: Int, val transformedText: f3.e0_2, val textLayoutResultProvider: () -> j2_2?) : n2.b0_2 {
    override fun e(scope: n2.s0, measurable: n2.p0_2, constraints: Long): n2.r0 {
        val placeable = measurable.f(m3.a_2.a(constraints, 0, 0, 0, Integer.MAX_VALUE, 7))
        // The clamped height also reaches q2_2 as its index.
        val min = Math.min(placeable.b, m3.a_2.g(constraints))
        val width = placeable.a
        val placement = q2_2(this, placeable, min, 0)
        return scope.e0(width, min, emptyMap(), placement)
    }
}
