/*
 * Runs one of fifteen composable bodies (ids 0 to 13 plus a catch-all) chosen by lambdaId, with
 * owner and captured holding the values that body needs and cast to the types it expects. Each
 * body first tests the flag bits against the composer and jumps to the group end when the test
 * fails, instead of emitting content. Several bodies share one layout-node sequence: build a
 * measure policy and modifier, start a reusable node, create or reuse it, set its properties, then
 * run child content inside it. Text bodies keep a block in the composer's remembered slot and
 * rebuild it only when the text changes.
 */
package app.nav2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nav.NavBackStackEntry
import z0.*
import n2.b
import w.b as wB
import n.a
import n2.D
import n2.a as n2A
import n2.f
import w.a as wA

/**
 * Composable content lambdas; [lambdaId] selects which one runs.
 */
class ComposableContentLambda(
    val lambdaId: Int,
    val owner: Any?,
    val captured: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the id 2 variant, with scope as owner and entry as captured, which is exactly how
     * branch 2 casts them.
     */
    constructor(entry: NavBackStackEntry, scope: n.o_2) : this(2, scope, entry)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Any id outside 0 to 13, negative ones included, falls to the else branch, so a wrong id
        // does not fail here but at that branch's casts.
        when (lambdaId) {
            0 -> {
                // With flags = 6, 6 and 3 = 2, so the body is skipped when the composer is
                // skipping; with flags = 0 or 1 the low bits differ from 2 and the content is
                // composed.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (owner as ContentDestination).content(captured as NavBackStackEntry, composer, 0)
                }

            }

            1 -> {
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    kg.u_2.b(owner as m1.b_2, captured as j1.f_2, composer, 0)
                }

            }

            2 -> {
                // The cast runs before the skip test, so captured must be a NavBackStackEntry even
                // on passes that are skipped.
                val entry = captured as NavBackStackEntry
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()

                } else {
                    (entry.destination as ComposeDestination).content(
                        owner as n.o_2,
                        entry,
                        composer,
                        0
                    )
                }

            }

            3 -> {
                // From here on, each branch gates its body on composer.S, given the lowest flag
                // bit and whether the two low bits differ from 2; a false result skips to the
                // group end, as in branches 0 to 2.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val width = w0.v_2.c
                    val height = w0.v_2.d
                    // The size call takes w0.v_2.c and w0.v_2.d before owner is applied through
                    // w.c_2.y, so owner must be a w.t1_2.
                    val modifier = w.c_2.y(w.e2_2.a(Modifier, width, height), owner as w.t1_2)
                    val arrangement = w.i_2.d
                    val alignment = p1.b_2.x
                    val content = captured as (Any?, Composer, Int) -> Unit
                    val measurePolicy = w.z1_2.a(arrangement, alignment, composer, 54)
                    // emit the layout node that hosts the content
                    val keyHash = z0.p_2.t(composer)
                    // The local map and the materialized modifier are taken before the node starts
                    // and are handed to the node's setters once it exists.
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(modifier, composer)
                    val factory = p2.g_2.b
                    // Inserting means this slot is new, so a node is created from factory;
                    // otherwise the node made on an earlier pass is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run only after createNode or useNode, since they apply to the
                    // current node; the measure policy and local map are set on every pass, the
                    // key hash only conditionally.
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    val setKeyHash = p2.g_2.g
                    // The key hash setter is called only on first insertion or when the remembered
                    // value differs from the current hash, so an unchanged hash does not update
                    // the node again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ue.a_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // Children are emitted after every setter and before composer.p(true); the 6
                    // passed here is a fixed literal, not taken from flags.
                    content(w.c2_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            4 -> {
                // captured is cast before the gate, so it must be a String even when the body is
                // skipped.
                val secondText = captured as String
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val text = owner as String
                    // The non-short-circuit or makes both changed() calls run on every pass, so
                    // each text is compared every time.
                    val changed = composer.changed(text) or composer.changed(secondText)
                    var block = composer.rememberedValue()
                    // The block is rebuilt when either text changed or the slot is still empty on
                    // first composition, then stored so later unchanged passes reuse the same
                    // instance.
                    if (changed || block === Composer.Empty) {
                        block = gd.e_2(1, text, secondText)
                        composer.updateRememberedValue(block)
                    }
                    // Only the text, the modifier built from the block and the final mask vary
                    // here; every other argument is a fixed literal.
                    w0.n8_2.b(
                        text, x2.p_2.a(Modifier, false, block as (Any?) -> Unit), 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140
                    )
                } else {
                    composer.skipToGroupEnd()
                }

            }

            5 -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Both values pass straight through, so owner must be a c2.g_2 and captured a
                    // String, or the casts throw.
                    w0.g3_2.b(owner as c2.g_2, captured as String, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            6 -> {
                // Same caching rule as branch 4 but keyed on a single text; the block is built
                // with the literal 15, where branch 13 uses 19.
                val text = owner as String
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.changed(text)
                    var block = composer.rememberedValue()
                    if (changed || block === Composer.Empty) {
                        block = ld.kb_2(text, 15)
                        composer.updateRememberedValue(block)
                    }
                    // This call differs from branch 4's in the third argument, read from
                    // captured's field f, and in the final mask.
                    w0.n8_2.b(
                        text, x2.p_2.a(Modifier, false, block as (Any?) -> Unit), (captured as w0.f1_2).f, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136
                    )
                } else {
                    composer.skipToGroupEnd()
                }

            }

            7 -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // owner must be a w0.y8, whose field j is passed on together with captured as
                    // content.
                    w0.n8_2.a((owner as w0.y8).j, captured as j1.f_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            8 -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // owner is only tested for null and never cast: non-null gives w0.p3_2.c as
                    // the second argument, null gives 0.
                    val modifier = w.c_2.D(
                        w.j1_2(1.0f, true),
                        if (owner != null) w0.p3_2.c else 0f,
                        0.0f,
                        0f,
                        0.0f,
                        10
                    )
                    // This content takes only a Composer and an Int, unlike branch 3's
                    // three-argument content.
                    val content = captured as (Composer, Int) -> Unit
                    val measurePolicy = w.o_2.d(p1.b_2.a, false)
                    // emit the layout node that hosts the content
                    val keyHash = z0.p_2.t(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(modifier, composer)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    val setKeyHash = p2.g_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ue.a_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // Unlike branches 3, 9, 12 and 13, no separate composer.p(true) follows; the
                    // content and a trailing true are passed to ue.a_2.k instead.
                    ue.a_2.k(0, content, composer, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            9 -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Here owner holds the content and captured holds its scope, and the plain
                    // Modifier is materialized with nothing added.
                    val content = owner as j1.f_2
                    val scope = captured as w0.m5_2
                    val measurePolicy = w.o_2.d(p1.b_2.a, false)
                    // emit the layout node that hosts the content
                    val keyHash = z0.p_2.t(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(Modifier, composer)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    val setKeyHash = p2.g_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ue.a_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // The scope from captured is handed to the content with the fixed flags 6
                    // after the node's setters have run.
                    content.a(scope, composer, 6)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            10 -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val content = owner as (Any?, Composer, Int) -> Unit
                    // Branch 10 passes flags 0, while the catch-all below passes 6 to the same
                    // kind of function.
                    content(captured as w0.y6_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            11 -> {
                // The list goes through as is; any ArrayList passes the cast, since its element
                // types are not checked at runtime.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    (owner as j1.f_2).a(captured as ArrayList<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val state = owner as z0.v0_2
                    var block = composer.rememberedValue()
                    // There is no changed() check, so the block built from the first state seen is
                    // reused on every later pass, even if owner later holds a different state.
                    if (block === Composer.Empty) {
                        block = ld.q7_2(state, 8)
                        composer.updateRememberedValue(block)
                    }
                    // The cached block goes into the modifier, which is then materialized for the
                    // node below.
                    val modifier = n2.z_2.m(Modifier, block as (Any?) -> Unit)
                    val content = captured as j1.f_2
                    val measurePolicy = w.o_2.d(p1.b_2.a, false)
                    // emit the layout node that hosts the content
                    val keyHash = z0.p_2.t(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(modifier, composer)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    val setKeyHash = p2.g_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ue.a_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }

            }

            13 -> {
                val text = owner as String
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.changed(text)
                    var block = composer.rememberedValue()
                    if (changed || block === Composer.Empty) {
                        // Same caching as branch 6, keyed on the text, but the block goes into the
                        // modifier of a layout node that wraps captured rather than into a text
                        // call.
                        block = ld.kb_2(text, 19)
                        composer.updateRememberedValue(block)
                    }
                    val modifier = x2.p_2.a(Modifier, false, block as (Any?) -> Unit)
                    val content = captured as j1.f_2
                    val measurePolicy = w.o_2.d(p1.b_2.a, false)
                    // emit the layout node that hosts the content
                    val keyHash = z0.p_2.t(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(modifier, composer)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    val setKeyHash = p2.g_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ue.a_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // The content runs with flags 0 after the setters, before composer.p(true), as
                    // in branches 3, 9 and 12.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }

            }


            else -> {
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val content = owner as (Any?, Composer, Int) -> Unit
                    // Catch-all for every other id; owner must be a three-argument function and
                    // captured an x0.z0_2.
                    content(captured as x0.z0_2, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
