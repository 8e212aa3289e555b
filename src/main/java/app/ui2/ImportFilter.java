/*
 * Renders one of two composable bodies, chosen by which constructor built the instance. Variant 0
 * emits a layout node holding a text field bound to a String MutableState. When flag is set, it
 * also shows a French refund notice built from the AdminBoostRequest amount and payerPhone.
 * Variant 1 renders kg.f_2.f with the checked flag and a click callback built from the q0.k_2
 * state, either inside a row sized from sizeOrColor or straight on the supplied modifier. The
 * Object-typed target and state fields hold different types per variant and invoke casts them to
 * match, and both bodies skip their work when the composer reports nothing changed.
 */
package app.ui2;

import app.directory2.AdminBoostRequest;

/**
 * Composable body with two variants: a text field with an optional refund notice, or a sized toggle row.
 */
public final class ImportFilter implements kotlin.jvm.functions.Function2 {
    /**
     * 0 for the text-field constructor and 1 for the modifier constructor; invoke runs the
     * variant-1 body for any value other than 0.
     */
    public final int variant;
    /**
     * Variant 0 forwards this long as the third argument of the notice text call. Variant 1 splits
     * it with m3.h_2.b and m3.h_2.a into the two size arguments of the row modifier, unless it
     * equals the unspecified sentinel.
     */
    public final long sizeOrColor;
    /**
     * Variant 0 shows the refund notice only when this is true; variant 1 passes it as the checked
     * state and also uses it to pick the row arrangement.
     */
    public final boolean flag;
    /**
     * An AdminBoostRequest in variant 0 and a Modifier in variant 1; the constructors keep this
     * type in step with variant, and the casts in invoke depend on that.
     */
    public final Object target;
    /**
     * The MutableState holding the text field's String in variant 0, and a q0.k_2 in variant 1.
     */
    public final Object state;

    /**
     * Builds variant 1: the long is either a size value or the unspecified sentinel, and target is
     * the modifier the control or its row is laid out on.
     */
    public ImportFilter(long sizeOrColor, boolean flag, androidx.compose.ui.Modifier target, q0.k_2 state) {
        variant = 1;
        this.sizeOrColor = sizeOrColor;
        this.flag = flag;
        this.target = target;
        this.state = state;
    }

    /**
     * Builds variant 0; the MutableState must hold a String, because invoke casts its value for
     * the text field.
     */
    public ImportFilter(boolean flag, AdminBoostRequest target, long sizeOrColor, androidx.compose.runtime.MutableState state) {
        variant = 0;
        this.flag = flag;
        this.target = target;
        this.sizeOrColor = sizeOrColor;
        this.state = state;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.variant) {
            case 0:
                {
                    AdminBoostRequest activation = (AdminBoostRequest) target;
                    androidx.compose.runtime.MutableState activationId = (androidx.compose.runtime.MutableState) state;
                    androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
                    int $dirty = (Integer) $changed;
                    // The body runs unless the low two bits of the change mask equal 2 and the
                    // composer allows skipping; in that case skipToGroupEnd keeps the previous
                    // output.
                    if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
                        androidx.compose.ui.layout.MeasurePolicy arrangement = w.u_2.a(w.i_2.g(10), p1.b_2.z, $composer2, 6);
                        int hashCode = z0.p_2.t($composer2);
                        androidx.compose.runtime.CompositionLocalMap parent = $composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier.Companion modifierCompanion = p1.n_2.a;
                        androidx.compose.ui.Modifier modifier = p1.a_2.c(modifierCompanion, $composer2);
                        kotlin.jvm.functions.Function0 factory = p2.g_2.b;
                        // The layout node is created through factory on first insertion and reused
                        // on recomposition. The calls that follow pair the measure policy,
                        // composition locals, composite hash and modifier each with a p2.g_2
                        // entry.
                        $composer2.startReusableNode();
                        if ($composer2.getInserting()) {
                            $composer2.createNode(factory);
                        } else {
                            $composer2.useNode();
                        }
                        z0.p_2.H(arrangement, p2.g_2.f, $composer2);
                        z0.p_2.H(parent, p2.g_2.e, $composer2);
                        z0.p_2.H(hashCode, p2.g_2.g, $composer2);
                        z0.p_2.D($composer2, p2.g_2.h);
                        z0.p_2.H(modifier, p2.g_2.d, $composer2);
                        String value = (String) activationId.getValue();
                        androidx.compose.ui.Modifier fillWidth = w.e2_2.d(modifierCompanion, 1.0F);
                        // The value-change callback is built only while the slot still holds the
                        // empty sentinel, so every later recomposition reuses the first
                        // StateUpdater wrapping activationId.
                        Object onValueChange = $composer2.rememberedValue();
                        if (onValueChange == z0.j_2.a) {
                            onValueChange = new StateUpdater(activationId, 7);
                            $composer2.updateRememberedValue(onValueChange);
                        }
                        w0.x4_2.b(value, (kotlin.jvm.functions.Function1) onValueChange, fillWidth, false, null, FeedStrings.inputLabel,
                                FeedStrings.inputPlaceholder, null, null, null, null, false, null, null, null, false,
                                0, 0, null, null, $composer2, 14156208, 0, 8388408);
                        // Distinct group keys for the notice branch and the empty branch keep
                        // their slot contents apart when flag flips between compositions.
                        if (flag) {
                            $composer2.startReplaceGroup(1009355658);
                            long amount = activation.amount;
                            String payerPhone = activation.payerPhone;
                            // For amount 5000 and a payerPhone for which ef.k_2.B0 returns false,
                            // the text reads "Ce client a déjà payé 5000 FCFA. Pensez à le
                            // rembourser au ", then the phone and a period; when B0 returns true,
                            // "numéro du paiement" takes the phone's place.
                            String checklist = "Ce client a d\u00e9j\u00e0 pay\u00e9 " + amount
                                    + " FCFA. Pensez \u00e0 le rembourser au "
                                    + String.valueOf(ef.k_2.B0(payerPhone) ? "num\u00e9ro du paiement" : payerPhone)
                                    + ".";
                            long fontSize = kg.u_2.q(13);
                            w0.n8_2.b(checklist, null, sizeOrColor, fontSize, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, $composer2, 24960, 0, 262122);
                        } else {
                            $composer2.startReplaceGroup(961099787);
                        }
                        // Closes whichever replace group the branch opened, before the node itself
                        // is closed.
                        $composer2.endReplaceGroup();
                        $composer2.endNode();
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    androidx.compose.ui.Modifier imageModifier = (androidx.compose.ui.Modifier) target;
                    q0.k_2 toggle = (q0.k_2) state;
                    androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
                    int $dirty = (Integer) $changed;
                    if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
                        long size = sizeOrColor;
                        boolean checked = flag;
                        Object empty = z0.j_2.a;
                        // The sentinel marks an unspecified size: no sized row is laid out then.
                        if (size != 9205357640488583168L) {
                            $composer2.startReplaceGroup(3458246);
                            // The checked state picks between w.c_2.b and w.c_2.a as the row's
                            // arrangement, so toggling moves the control's placement inside the
                            // row.
                            w.b_2 leading = checked ? w.c_2.b : w.c_2.a;
                            // Width and height both come from the same long, through m3.h_2.b and
                            // m3.h_2.a, and are layered on the caller's modifier.
                            androidx.compose.ui.Modifier sized = w.e2_2.k(imageModifier, m3.h_2.b(size), m3.h_2.a(size), 0.0F, 0.0F, 12);
                            androidx.compose.ui.layout.MeasurePolicy outerRow = w.z1_2.a(leading, p1.b_2.w, $composer2, 0);
                            int hashCode = z0.p_2.t($composer2);
                            androidx.compose.runtime.CompositionLocalMap parent = $composer2.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier modifier = p1.a_2.c(sized, $composer2);
                            kotlin.jvm.functions.Function0 factory = p2.g_2.b;
                            $composer2.startReusableNode();
                            if ($composer2.getInserting()) {
                                $composer2.createNode(factory);
                            } else {
                                $composer2.useNode();
                            }
                            z0.p_2.H(outerRow, p2.g_2.f, $composer2);
                            z0.p_2.H(parent, p2.g_2.e, $composer2);
                            z0.p_2.H(hashCode, p2.g_2.g, $composer2);
                            z0.p_2.D($composer2, p2.g_2.h);
                            z0.p_2.H(modifier, p2.g_2.d, $composer2);
                            // The click callback is rebuilt when a different toggle instance
                            // arrives or the slot is empty; otherwise the remembered q0.d_2 is
                            // reused.
                            boolean changed = $composer2.changedInstance(toggle);
                            Object value = $composer2.rememberedValue();
                            if (changed || value == empty) {
                                value = new q0.d_2(toggle, 0);
                                $composer2.updateRememberedValue(value);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) value;
                            // Inside the sized row the control gets the plain companion modifier,
                            // because the caller's modifier has already sized the row.
                            kg.f_2.f(p1.n_2.a, onClick, checked, $composer2, 6);
                            // The node closes before the replace group because it was opened
                            // inside that group, the reverse of the nesting in variant 0.
                            $composer2.endNode();
                            $composer2.endReplaceGroup();
                        } else {
                            // Without a size no row node is emitted and the control takes the
                            // caller's modifier directly; a different group key keeps this
                            // branch's remembered callback apart from the sized branch's.
                            $composer2.startReplaceGroup(4389176);
                            boolean changed = $composer2.changedInstance(toggle);
                            Object value = $composer2.rememberedValue();
                            if (changed || value == empty) {
                                // The second q0.d_2 argument is 1 here and 0 in the sized branch,
                                // so the two branches build different callbacks from the same
                                // toggle.
                                value = new q0.d_2(toggle, 1);
                                $composer2.updateRememberedValue(value);
                            }
                            kg.f_2.f(imageModifier, (kotlin.jvm.functions.Function0) value, checked, $composer2, 0);
                            $composer2.endReplaceGroup();
                        }
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
