// Case 0 of SwitchedContent (the availability row) that nothing in the app constructs: its details
// are FeedStrings.AVAILABILITY_DETAILS, which no file declares. Kept here, left out of the build.
package app.ui2

import app.theme.ThemeColors

// SwitchedContent.invoke(), when (kind) branch, cut unchanged:
            0 -> {
                // The cast only checks that state is a one-argument function; a lambda expecting a
                // different argument type fails later, when the switch calls it with a Boolean.
                val onCheckedChange = state as (Boolean) -> Unit
                // Unlike the line above, this cast is checked at once: a receiver that is not a
                // w.x_2 throws ClassCastException here.
                val cardScope = receiver as w.x_2
                // cardScope is compared through composer.changed only when bits 1 and 2 of changed
                // are both clear; then 4 is or-ed in for a changed scope and 2 for an unchanged
                // one. The result feeds both the skip test below and the bits passed to the
                // details call.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(cardScope)) 4 else 2) else changed
                // The row is emitted unless dirty's masked bits equal 18 while the composer is
                // skipping; in that case the else branch skips to the group end and the earlier
                // output stays.
                if ((dirty and 0x13) != 18 || !composer.skipping) {
                    val verticalAlignment = p1.b_2.x
                    val arrangement = w.i_2.g(12)
                    val modifierCompanion = p1.n_2.a
                    val rowModifier = w.e2_2.d(modifierCompanion, 1.0f)
                    val rowPolicy = w.z1_2.a(arrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = z0.p_2.t(composer)
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = p1.a_2.c(rowModifier, composer)
                    // One constructor and the same four setters serve both nodes below, the row
                    // and the column inside it.
                    val constructor = p2.g_2.b
                    // Row node: create or reuse, then apply policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused and then receives the fresh values.
                    if (composer.inserting) {
                        composer.createNode<Any?>(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = p2.g_2.e
                    z0.p_2.H(rowLocals, setLocals, composer)
                    val setKeyHash = p2.g_2.g
                    z0.p_2.H(rowKeyHash, setKeyHash, composer)
                    val applyKeyHash = p2.g_2.h
                    z0.p_2.D(composer, applyKeyHash)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(rowMaterialized, setModifier, composer)
                    // The weight must be greater than zero; with the fixed 1.0 the check passes
                    // and nothing is raised.
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = w.j1_2(1.0f, true)
                    // The column holds the two text lines; its modifier is the weight built above,
                    // materialized against the composer like the row's.
                    val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                    val columnKeyHash = z0.p_2.t(composer)
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = p1.a_2.c(weight, composer)
                    // Column node inside the row
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode<Any?>(constructor)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(columnLocals, setLocals, composer)
                    z0.p_2.H(columnKeyHash, setKeyHash, composer)
                    z0.p_2.D(composer, applyKeyHash)
                    z0.p_2.H(columnMaterialized, setModifier, composer)
                    // Title: fixed text in textPrimary at size 14 with titleWeight; fontFamily is
                    // shared with the description line.
                    val titleColor = ThemeColors.textPrimary
                    val titleSize = kg.u_2.q(14)
                    val titleWeight = e3.k_2.e
                    val fontFamily = e3.q_2.a
                    w0.n8_2.b("Disponible maintenant", null, titleColor, titleSize, titleWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 1597446, 0, 261930)
                    val secondaryColor = ThemeColors.textSecondary
                    w0.n8_2.b("Activez pour apparaître comme disponible dans les résultats.", null, secondaryColor,
                            kg.u_2.q(12), null, fontFamily, 0L, null, null, kg.u_2.q(17), 0, false, 0, 0, null, composer, 24582,
                            48, 259946)
                    // Closes the column only; the row stays open so the trailing control is placed
                    // beside the texts.
                    composer.endNode()
                    // The switch state comes from isEditing, and the same checked value goes to
                    // the details block after the row.
                    val checked = isEditing
                    // Each branch has its own replace group with a distinct key, so flipping
                    // isOffer swaps the trailing content instead of reusing the other branch's
                    // slots.
                    if (isOffer) {
                        composer.startReplaceGroup(1910924722)
                        w0.d5_2.a(w.e2_2.m(modifierCompanion, 20), ThemeColors.primary, 2, 0L, 0, 0.0f, composer, 390, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1911069771)
                        val outline = ThemeColors.outline
                        // secondaryColor, the description's colour, is reused in the switch colour
                        // set, and outline is passed twice.
                        w0.s7_2.a(checked, onCheckedChange, null, false, w0.p_2.n(ThemeColors.onPrimary, ThemeColors.primary, secondaryColor, outline, outline, composer, 65420),
                                composer, 0, 92)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    // After the row closes, the details block gets the card scope, checked and the
                    // availability details text; (dirty and 0xe) passes cardScope's change bits
                    // through.
                    n.d0_2.b(cardScope, checked, null, null, null, null, FeedStrings.AVAILABILITY_DETAILS, composer, (dirty and 0xe) or 0x180000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
            }
