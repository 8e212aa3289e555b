/*
 * Renders a row of removable chips, one per entry in tags, each a horizontal node holding a text
 * label and a clickable box with an icon. For every chip, two nested reusable nodes are opened.
 * Each gets its measure policy, composition locals, key and modifier in the same order, and they
 * are closed inner first. Variant 0 uses larger color fractions and AppColors.text for the label,
 * while any other variant uses smaller fractions and the chip color itself. Clicking a chip's box
 * calls onSelect with that chip's label.
 */
package app.ui2

import app.ui.AppColors
import app.theme.AppTypography

class ChipRowContent(
    val tags: List<String>,
    val color: Long,
    val onSelect: Function1<String, Unit>,
    val variant: Int,
) : Function3<w.s0, z0.f0_2, Int, Unit> {
    override fun invoke(scope: w.s0, composer: z0.f0_2, flags: Int) {
        val emptyValue = z0.j_2.a
        val rectangleShape = w1.a0_2.b
        val modifier = p1.n_2.a
        // The body runs unless the masked bits equal exactly 16 and the composer is skipping. For
        // example, flags 0x10 while skipping jumps to the group end, but flags 0x11 always
        // composes.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            for (label in tags) {
                val centerVertically = p1.b_2.x
                val arrangement = w.i_2.g(5f)
                val corner = 20f
                val clipped = t1.g_2.b(modifier, e0.e_2.b(corner))
                // Two chained calls wrap the clipped modifier: the inner one takes a variant
                // fraction of color with rectangleShape, and the outer one takes 1f, a second
                // fraction of color and the same 20f corner shape.
                val chipModifier = q.o_2.h(
                    q.o_2.f(clipped, w1.r_2.c(if (variant == 0) 0.25f else 0.1f, color), rectangleShape),
                    1f,
                    w1.r_2.c(if (variant == 0) 0.5f else 0.3f, color),
                    e0.e_2.b(corner),
                )
                val startPadding = 10f
                val padding = 6f
                // startPadding is passed again to the icon call's modifier below, so changing it
                // affects the icon as well.
                val paddedModifier = w.c_2.C(chipModifier, startPadding, padding, padding, padding)

                // Row node holding the label and its remove button
                val rowPolicy = w.z1_2.a(arrangement, centerVertically, composer, 54)
                val rowKey = z0.p_2.t(composer)
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = p1.a_2.c(paddedModifier, composer)
                val constructor = p2.g_2.b
                composer.startReusableNode()
                // A node is created only while inserting; on recomposition the existing node is
                // reused and the setters below update it.
                if (composer.inserting) {
                    composer.createNode<Any?>(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = p2.g_2.f
                z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                val setLocals = p2.g_2.e
                z0.p_2.H(rowLocals, setLocals, composer)
                val setKey = p2.g_2.g
                z0.p_2.H(rowKey, setKey, composer)
                val setKeyIfNeeded = p2.g_2.h
                z0.p_2.D(composer, setKeyIfNeeded)
                val setModifier = p2.g_2.d
                z0.p_2.H(rowModifier, setModifier, composer)

                val textColor = if (variant == 0) AppColors.text else color
                val fontSize = kg.u_2.q(12)
                val fontWeight = e3.k_2.e
                val typography = AppTypography.typography
                w0.n8_2.b(
                    label, w.e2_2.r(modifier, 0f, 220f, 1), textColor, fontSize, fontWeight, e3.q_2.a, 0L, null,
                    null, 0L, 2, false, 1, 0, null, composer, if (variant == 0) 14180784 else 1597488, 24960,
                    241448,
                )

                // Remove button box
                val center = p1.b_2.e
                val buttonModifier = q.o_2.f(
                    t1.g_2.b(w.e2_2.m(modifier, 16f), e0.e_2.a),
                    w1.r_2.c(if (variant == 0) 0.18f else 0.12f, textColor),
                    rectangleShape,
                )
                // The click lambda is rebuilt when onSelect or this label changed, or when nothing
                // is stored yet, so each chip calls onSelect with its own label.
                val changed = composer.changed(onSelect) or composer.changed(label)
                var onClick = composer.rememberedValue()
                if (changed || onClick === emptyValue) {
                    onClick = { onSelect.invoke(label) }
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickModifier = q.o_2.l(buttonModifier, false, null, null, onClick as () -> Unit, 15)
                val boxPolicy = w.o_2.d(center, false)
                val boxKey = z0.p_2.t(composer)
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = p1.a_2.c(clickModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode<Any?>(constructor)
                } else {
                    composer.useNode()
                }
                z0.p_2.H(boxPolicy, setMeasurePolicy, composer)
                z0.p_2.H(boxLocals, setLocals, composer)
                z0.p_2.H(boxKey, setKey, composer)
                z0.p_2.D(composer, setKeyIfNeeded)
                z0.p_2.H(boxModifier, setModifier, composer)
                w0.g3_2.b(
                    fa.t1_2.y(), null, w.e2_2.m(modifier, startPadding), textColor, composer,
                    if (variant == 0) 3504 else 432, 0,
                )
                // The first endNode closes the remove box and the second closes the row, in
                // reverse of the order they were opened, so the label and box stay children of the
                // row.
                composer.endNode()
                composer.endNode()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
