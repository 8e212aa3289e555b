/*
 * Shared four-argument lambda whose kind picks the body. Kinds 0 and 1 emit a shimmer placeholder
 * list, and kind 2 emits the same list inside a padded box node. These content kinds take the
 * Composer from the third argument and flags from the fourth, and return Unit. Other kinds return
 * a field lambda built from a coroutine context, an Android Context, the screen state and a field
 * config.
 */
package app.ui2

import android.content.Context
import app.ui.screen.Composer
import kotlin.coroutines.CoroutineContext
import z0.*

class ListItemsLambda(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (this.kind) {
            0, 1 -> {
                val wVar = p3 as Composer
                val p11 = p4 as Int
                // The first two arguments are ignored here; shouldRun reads only the flags to
                // choose between emitting and skipping.
                if (wVar.shouldRun(p11 and 1, p11 and 129 != 128)) {
                    EmptyStateKt.ShimmerPlaceholderList(0, wVar)
                } else {
                    wVar.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val p2W = p3 as Composer
                val p3W = p4 as Int
                if (p2W.shouldRun(p3W and 1, p3W and 129 != 128)) {
                    val padding = PaddingModifiers.padding(ModifierCompanion.default, 14f, 0.0f, 2)
                    val alignment = AlignmentValue.topStart
                    // Box content aligns to the top-start corner.
                    val boxMeasurePolicy = BoxLayout.boxMeasure(alignment, false)
                    val compositeKeyHash = p2W.currentCompositeKeyHash.hashCode()
                    val compositionLocalMap = p2W.currentCompositionLocalMap
                    val factory = ComposedModifier.materialize(padding, p2W)
                    val constructor = ComposeNodeFactories.Constructor
                    p2W.startReusableNode()
                    // The box node is created on first composition and reused afterwards;
                    // end(true) below closes it.
                    if (p2W.inserting) {
                        p2W.createNode(constructor)
                    } else {
                        p2W.useNode()
                    }
                    Updater.set(boxMeasurePolicy, ComposeNodeFactories.SetMeasurePolicy, p2W)
                    Updater.set(compositionLocalMap, ComposeNodeFactories.SetCompositionLocalMap, p2W)
                    Updater.set(compositeKeyHash, ComposeNodeFactories.SetCompositeKeyHash, p2W)
                    Updater.initNode(p2W, ComposeNodeFactories.SetResolvedCompositionLocals)
                    Updater.set(factory, ComposeNodeFactories.SetModifier, p2W)
                    EmptyStateKt.ShimmerPlaceholderList(0, p2W)
                    p2W.end(true)
                } else {
                    p2W.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val p0 = p1 as CoroutineContext
                val p14 = p2 as Context
                val p22 = p3 as AiScreenState
                val p32 = p4 as FieldConfig
                // The result is the built lambda rather than Unit.
                return TextUi.FieldLambda(p0, p14, p22, p32)
            }
        }
    }
}
