/*
 * Emits a full-width row of statistic cards, one per triple, spaced 8 apart and aligned to the
 * top. Each card is a column holding an icon tinted by tint, the count rendered through
 * formatCompactCount in bold white, and the label in small gray text, all on a rounded card filled
 * with background. Every node follows the same sequence: capture the key hash and locals, start a
 * reusable node, create or reuse it, push the measure policy, locals, hash and modifier, emit
 * children, then end(true).
 */
package app.ui2

import app.ui.screen.Composer
import app.ui.screen.FontWeight
import z0.*
import app.ui.AppColors
import app.util.DimenUtils

class ProfileInfoList(val items: List<Triple<Long, String, ImageVector>>, val background: Long, val tint: Long) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val p15 = p2 as Composer
        val p22 = p3 as Int
        if (p15.shouldRun(p22 and 1, p22 and 17 != 16)) {
            val n = ArrangementValue.spacing(8)
            val companion = ModifierCompanion.default
            val p4 = SizeModifiers.fillMaxWidth(companion, 1.0f)
            val p6 = RowLayout.measurePolicy(n, AlignmentValue.top, p15, 6)
            val hashCode = p15.currentCompositeKeyHash.hashCode()
            val currentCompositionLocalMap = p15.currentCompositionLocalMap
            val factory = ComposedModifier.materialize(p4, p15)
            val constructor = ComposeNodeFactories.Constructor
            p15.startReusableNode()
            // inserting is true on first composition, so the node is created; on later passes the
            // existing node is used and the Updater calls below apply to it.
            if (p15.inserting) {
                p15.createNode(constructor)
            } else {
                p15.useNode()
            }
            Updater.set(p6, ComposeNodeFactories.SetMeasurePolicy, p15)
            Updater.set(currentCompositionLocalMap, ComposeNodeFactories.SetCompositionLocalMap, p15)
            Updater.set(hashCode, ComposeNodeFactories.SetCompositeKeyHash, p15)
            Updater.initNode(p15, ComposeNodeFactories.SetResolvedCompositionLocals)
            Updater.set(factory, ComposeNodeFactories.SetModifier, p15)
            // The loop's cards live inside this replaceable group. end(false) closes it after the
            // loop, before end(true) closes the row.
            p15.startReplaceableGroup(1650567491)
            val it = items.iterator()
            while (it.hasNext()) {
                val triple = it.next()
                // The count is later narrowed with toInt, so only its low 32 bits reach
                // formatCompactCount.
                val longValue = triple.first.toLong()
                val str = triple.second
                val imageVector = triple.third
                val horizontalAlignment = AlignmentValue.centerHorizontally
                val n2 = ArrangementValue.spacing(4)
                // The weight is the constant 1.0, so this guard never throws.
                if (!(1.0f > 0.0)) {
                    LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Every card gets the same weight, so the row divides its width equally among the
                // items.
                val weightModifier = WeightModifier(1.0f, true)
                val dp = 10f
                val clipped = ClipModifiers.clip(weightModifier, RoundedShapes.roundedCorners(dp))
                val shape = Shapes.rectangle
                // Modifiers chain as weight, clip, background, padding: the colour fills the
                // rounded clip, and the padding of 10 sits inside the coloured card.
                val factory2 = PaddingModifiers.padding(BackgroundModifiers.background(clipped, background, shape), 0.0f, dp, 1)
                val columnPolicy = ColumnLayout.measurePolicy(n2, horizontalAlignment, p15, 54)
                val hashCode2 = p15.currentCompositeKeyHash.hashCode()
                val currentCompositionLocalMap2 = p15.currentCompositionLocalMap
                val materialized2 = ComposedModifier.materialize(factory2, p15)
                val constructor2 = ComposeNodeFactories.Constructor
                p15.startReusableNode()
                if (p15.inserting) {
                    p15.createNode(constructor2)
                } else {
                    p15.useNode()
                }
                Updater.set(columnPolicy, ComposeNodeFactories.SetMeasurePolicy, p15)
                Updater.set(currentCompositionLocalMap2, ComposeNodeFactories.SetCompositionLocalMap, p15)
                Updater.set(hashCode2, ComposeNodeFactories.SetCompositeKeyHash, p15)
                Updater.initNode(p15, ComposeNodeFactories.SetResolvedCompositionLocals)
                Updater.set(materialized2, ComposeNodeFactories.SetModifier, p15)
                IconComposable.Icon(imageVector, null, SizeModifiers.size(companion, 16f), tint, p15, 432, 0)
                val fontFamily = TextFonts.defaultFamily
                ListItemText(formatCompactCount(longValue.toInt()), null, AppColors.white, DimenUtils.sp(16), FontWeight.Bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, p15, 1597440, 0, 261930)
                ListItemText(str, null, AppColors.gray, DimenUtils.sp(10), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, p15, 24576, 0, 261994)
                // Closes this card's column node before the next triple starts its own.
                p15.end(true)
            }
            p15.end(false)
            p15.end(true)
        } else {
            p15.skipToGroupEnd()
        }
        return Unit
    }
}
