/*
 * Holds five callbacks selected by kind, each casting first, second and the argument to the types
 * it needs, with index used as a number. Kinds 0 and 3 place a measured child at a scroll offset,
 * kind 1 draws a pair of bars, and kind 2 rebuilds an entry list without one position. The last
 * kind prunes instances recorded under an older token.
 */
package f0

import ed.BarStats
import app.directory2.HomeConfig
import app.ui2.drawBar
import app.ui2.firstBarColor
import app.ui2.secondBarColor
import app.profile.DashboardViewModel2
import app.profile.Item
import n2.D
import n2.a
import n2.b
import n2.d
import n2.f
import y1.C
import y1.d

class q2_2(val first: Any?, val index: Int, val second: Any?, val kind: Int) : Function1<Any?, Any?> {
    constructor(first: Any?, second: Any?, index: Int, kind: Int) : this(first, index, second, kind)
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The scroller is updated with the cursor rectangle, index and the child's height
            // before its offset is read, so the child moves up by the rounded offset.
            0 -> { val layout = first as VerticalScrollLayoutModifier; val placeable = second as n2.f1_2; val scope = p1 as n2.e1_2; val offset = layout.cursorOffset; val scroller = layout.scrollerPosition; val text = layout.transformedText; val proxy = layout.textLayoutResultProvider.invoke(); val rect = x_2.j(scope, offset, text, proxy?.a, false, placeable.a); val orientation = s.o1_2.Vertical; val height = placeable.b; scroller.a(orientation, rect, index, height); with(scope) { placeable.placeRelative(0, Math.round(-scroller.a.f())) } }
            // Width is the upper 32 bits of d() read as a float; for width 240, bars are 100 wide
            // with a gap of 24, starting at 8 and at 132, leaving 8 on each side.
            1 -> { val stats = first as BarStats; val progress = second as z0.k2_2; val scope = p1 as y1.d_2; val barWidth = Float.fromBits((scope.d() shr 32).toInt()) / 2.4f; val gap = Float.fromBits((scope.d() shr 32).toInt()) * 0.1f; val width = Float.fromBits((scope.d() shr 32).toInt()); val divisor = 2f; val start = (width - (divisor * barWidth + gap)) / divisor; val value = stats.primaryValue; val color = firstBarColor; val position = index; drawBar(scope, position, barWidth, progress, start, value, color); drawBar(scope, position, barWidth, progress, start + barWidth + gap, stats.secondaryValue + stats.secondaryExtra, secondBarColor) }
            // The entry at position index is skipped; index 1 over [a, b, c] gives [a, c], and an
            // index outside the list leaves a full copy.
            2 -> { val viewModel = first as DashboardViewModel2; val item = second as Item; val config = p1 as HomeConfig; val iterable: Iterable<String> = viewModel.entriesOf(config, item); val list = ArrayList<String>(); var i = 0; for (entry in iterable) { val next = i + 1; if (i < 0) g8.a_2.X(); if (i != index) { list.add(entry) }; i = next }; return viewModel.withEntries(config, item, list) }
            // Scroll is clamped to 0..index and then negated, so 150 with index 100 places at
            // -100, applied to y when C is true and to x otherwise.
            3 -> { val modifier = first as q.u1_2; val placeable = second as n2.f1_2; val scope = p1 as n2.e1_2; var scroll = modifier.B.a.f(); if (scroll < 0) scroll = 0; val max = index; val offset = -(if (scroll > max) max else scroll); val vertical = modifier.C; val x = if (vertical) 0 else offset; val y = if (!vertical) 0 else offset; scope.a = true; with(scope) { placeable.placeRelativeWithLayer(x, y) }; scope.a = false }
            else -> {
                val scope = first as z0.n1_2
                val instances = second as l.c0_2
                val composition = p1 as z0.l_2
                val token = scope.e
                val current = index
                // Pruning runs only when the token equals index, the instance map is the scope's
                // own f and the composition is a z0.o_2.
                if (token == current && instances == scope.f && composition is z0.o_2) {
                    // Walk the map's control bytes and drop instances not read with the current token.
                    val metadata = instances.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group is skipped only when every byte has its high bit set and its
                            // lowest bit clear.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Count is 8 for groups before lastIndex and 7 for the group at
                                // lastIndex, which ends the scan.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // Bytes below 128 mark filled slots, whose entries sit at i *
                                    // 8 + j.
                                    if ((0xffL and slot) < 128L) {
                                        val position = (i shl 3) + j
                                        val instance = instances.b[position]
                                        val stale = instances.c[position] != current
                                        if (stale) {
                                            val observations = composition.t
                                            a.a_2.D(observations, instance, scope)
                                            if (instance is z0.v_2) {
                                                // composition.w is updated only for z0.v_2 instances
                                                // that observations no longer holds.
                                                if (!observations.c(instance)) {
                                                    a.a_2.E(composition.w, instance)
                                                }
                                                val derived = scope.g
                                                derived?.k(instance)
                                            }
                                        }
                                        if (stale) {
                                            instances.f(position)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
