/*
 * Serves as one shared lambda class whose index picks the body. Indices 0 to 3 are composable
 * content blocks that take a Composer and change flags in the second and third arguments. Indices
 * 4 and up are layout measure blocks that take a scope, a child and constraints and return a
 * layout result. Content blocks either emit their content or skip to the group end, and always
 * return Unit.
 */
package app.ui2

import app.ui.screen.ColorScope
import app.ui.screen.Composer
import app.ui.screen.FontWeight
import z0.*
import app.theme.ThemeColors

class ActionButtonsLambda(val index: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            0 -> {
                val p11 = p2 as Composer
                val p21 = p3 as Int
                // shouldRun decides from the incoming flags whether to emit the retry label or
                // skip the whole group.
                if (p11.shouldRun(p21 and 1, p21 and 17 != 16)) {
                    ListItemText("Réessayer", null, 0L, 0L, FontWeight.Normal, TextFonts.defaultFamily, 0L, null, null, 0L, 0, false, 0, 0, null, p11, 14155776, 0, 261950)
                } else {
                    p11.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val p0 = p1 as ColorScope
                val p12 = p2 as Composer
                val p22 = p3 as Int
                var c = p22
                // When the flags carry nothing about the ColorScope, the composer is asked whether
                // it changed, and the answer is folded into c before the skip check.
                if (p22 and 6 == 0) {
                    c = p22 or if (p12.changed(p0)) 4 else 2
                }
                if (p12.shouldRun(c and 1, c and 19 != 18)) {
                    // Draws a full-width bar of height ThemeColors.height, filled with the scope's
                    // color in a rectangle shape.
                    BoxLayout.Box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.padding(ModifierCompanion.default, 0.0f, ThemeColors.padding, 1), 1.0f), ThemeColors.height), p0.color, Shapes.rectangle), p12, 0)
                } else {
                    p12.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val p13 = p2 as Composer
                val p23 = p3 as Int
                if (p13.shouldRun(p23 and 1, p23 and 17 != 16)) {
                    ListItemText("Envoyer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p13, 6, 0, 262142)
                } else {
                    p13.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val p14 = p2 as Composer
                val p24 = p3 as Int
                if (p14.shouldRun(p24 and 1, p24 and 17 != 16)) {
                    ListItemText("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p14, 6, 0, 262142)
                } else {
                    p14.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val p0 = p1 as LayoutMeasureScope
                val placeable = (p2 as MeasurableChild).measure((p3 as Constraints).value)
                // Reports a layout exactly the child's size, so this wrapper adds no space of its
                // own.
                return p0.layoutWithRulers(placeable.width, placeable.height, emptyMap(), LayoutLambda(9), PlaceLambda(placeable, 13))
            }
            5 -> {
                val p0 = p1 as LayoutMeasureScope
                val p15 = p2 as MeasurableChild
                val p23 = (p3 as Constraints).value
                val spacing = p0.roundToPx(AxisScroll.horizontalSpacing)
                // Example: spacing 8 px gives n = 16; if the child measures 116 wide, the layout
                // reports 100, so the child is 2 × spacing wider than the space it claims.
                val n = spacing * 2
                val p5 = p15.measure(ConstraintsHelpers.offset(n, 0, p23))
                return p0.layout(p5.width - n, p5.height, emptyMap(), SpacedPlacement(spacing, 1, p5))
            }
            else -> {
                val p0 = p1 as LayoutMeasureScope
                val p16 = p2 as MeasurableChild
                val p24 = (p3 as Constraints).value
                val spacing = p0.roundToPx(AxisScroll.verticalSpacing)
                val n2 = spacing * 2
                // This mirrors the horizontal case on the vertical axis: the reported height is
                // the child's height minus twice verticalSpacing.
                val p6 = p16.measure(ConstraintsHelpers.offset(0, n2, p24))
                return p0.layout(p6.width, p6.height - n2, emptyMap(), SpacedPlacement(spacing, 0, p6))
            }
        }
    }
}
