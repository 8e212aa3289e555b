/*
 * Runs one of several layout bodies, chosen by caseIndex, when invoked with a composer and change
 * flags. Cases 0 to 8 pass a modifier and measure policy to layoutNode. layoutNode creates or
 * reuses a node, applies the policy, local map, key hash and modifier through z0.p_2.H and
 * ue.a_2.l, and then runs block. Any other index passes block to w0.n8_2.a instead.
 */
package app.pipeline

import n2.b
import p1.c
import w.b
import w.c

class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val block: we.e_2<Any?, Any?, Any?>,
) : we.e_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val current = composer as z0.f0_2
        val flags = (changed as Number).toInt()
        // Work is skipped only when the low two bits of flags equal 2 and the composer is
        // skipping. For example, changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to
        // its group end.
        val shouldExecute = ((flags and 3) != 2 || !current.skipping)
        when (caseIndex) {
            0 -> if (shouldExecute) layoutNode(current, w.c_2.y(p1.n_2.a, w0.k_2.f).c(w.t0(p1.b_2.z)), w.o_2.d(p1.b_2.a, false)) else current.skipToGroupEnd()
            1 -> if (shouldExecute) {
                if (!(1.0f > 0.0)) {
                    x.a_2.a("invalid weight; must be greater than zero")
                }
                layoutNode(current, w.c_2.y(w.j1_2(1.0f, false), w0.k_2.g).c(w.t0(p1.b_2.z)), w.o_2.d(p1.b_2.a, false))
            } else current.skipToGroupEnd()
            2 -> if (shouldExecute) layoutNode(current, w.j1_2(1.0f, true), w.o_2.d(p1.b_2.a, false)) else current.skipToGroupEnd()
            3 -> if (shouldExecute) layoutNode(current, p1.n_2.a, w.o_2.d(p1.b_2.t, false)) else current.skipToGroupEnd()
            4 -> if (shouldExecute) layoutNode(current, w.e2_2.b(y0.o_2.i, 0.0f, 2), w.o_2.d(p1.b_2.a, false)) else current.skipToGroupEnd()
            // Cases 5 to 8 share one modifier and measure policy, so they lay out identically.
            5, 6, 7, 8 -> if (shouldExecute) layoutNode(current, p1.n_2.a, w.o_2.d(p1.b_2.a, false)) else current.skipToGroupEnd()
            else -> if (shouldExecute) w0.n8_2.a(a3.r0.a(w0.z8_2.a(y0.w_2.d, current), 0L, 0L, null, null, 0L, 0L, null, 16744447), block, current, 0) else current.skipToGroupEnd()
        }
        return ie.a0_2.a
    }

    // Sets up the node with the given measure policy and modifier, then runs the content block.
    private fun layoutNode(composer: z0.f0_2, modifier: p1.q_2, measurePolicy: n2.q0_2) {
        val compositeKeyHash = z0.p_2.t(composer)
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(modifier, composer)
        val constructor = p2.g_2.b
        composer.startReusableNode()
        // A new node is created only while inserting; otherwise the node already at this position
        // is reused.
        if (composer.inserting) {
            composer.createNode<Any?>(constructor)
        } else {
            composer.useNode()
        }
        z0.p_2.H(measurePolicy, p2.g_2.f, composer)
        z0.p_2.H(localMap, p2.g_2.e, composer)
        val setKeyHash = p2.g_2.g
        // The key hash is reapplied on insert, or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ue.a_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        z0.p_2.H(materialized, p2.g_2.d, composer)
        // block runs only after the node's policy, locals, key hash and modifier have been
        // applied.
        ue.a_2.k(0, block, composer, composer, true)
    }
}
