/*
 * Composable body with two modes. Mode 0 emits one layout node holding a fixed French instruction
 * text and two input fields. The fields show the values of primaryState and secondaryState and
 * write edits back through remembered StateSetter callbacks. Any other mode reads a BannerContent
 * from primaryState and a Boolean from secondaryState, and passes title, body, kind and flag to
 * DirectoryScreenKt.InfoBanner. The states are shared with the caller, so edits made in the fields
 * are visible wherever else those states are read.
 */
package app.ui2;

import app.profile.BannerContent;

public final class AdFormSection implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0 is the two-field form, and every other value is the banner.
     */
    public final int mode;
    /**
     * In mode 0 both states must hold a String. In other modes this one holds a BannerContent and
     * secondaryState a Boolean, or the casts in invoke throw ClassCastException.
     */
    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState secondaryState;

    public AdFormSection(androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = (Integer) changedRaw;
                    // The body runs unless the low two bits of changed equal 2 and the composer
                    // says it may skip. For example, changed 2 while skipping goes to
                    // skipToGroupEnd, and changed 0 always composes.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // Column layout node with 10-unit spacing
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = w.u_2.a(w.i_2.g(10), p1.b_2.z, composer, 6);
                        int compositeKeyHash = z0.p_2.t(composer);
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier.Companion modifier = p1.n_2.a;
                        androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(modifier, composer);
                        kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                        // Must stay balanced by the endNode after the second field. On first
                        // insertion a node is built from nodeFactory; on recomposition the
                        // existing node is reused in place.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // These five calls run after the node is opened and before any child is
                        // emitted. Each pairs the measure policy, locals, key hash or modifier
                        // with its own p2.g_2 entry.
                        z0.p_2.H(columnPolicy, p2.g_2.f, composer);
                        z0.p_2.H(localMap, p2.g_2.e, composer);
                        z0.p_2.H(compositeKeyHash, p2.g_2.g, composer);
                        z0.p_2.D(composer, p2.g_2.h);
                        z0.p_2.H(materializedModifier, p2.g_2.d, composer);
                        w0.n8_2.b("Expliquez votre lien avec l\u2019entreprise. Notre \u00e9quipe vous demandera une preuve (RCCM, NIU, carte de visite, photo de la devanture).",
                                null, 0L, kg.u_2.q(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                24582, 0, 262126);
                        androidx.compose.runtime.MutableState firstState = this.primaryState;
                        String firstValue = (String) firstState.getValue();
                        androidx.compose.ui.Modifier firstModifier = w.e2_2.d(modifier, 1.0F);
                        Object firstChange = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        // The setter is built only while the slot is empty, so it is never rebuilt
                        // and keeps the state object captured on first composition.
                        if (firstChange == empty) {
                            firstChange = new StateSetter(firstState, 16);
                            composer.updateRememberedValue(firstChange);
                        }
                        w0.x4_2.b(firstValue, (kotlin.jvm.functions.Function1) firstChange, firstModifier, false, null, AboutScreenKt.claimFieldLabel, null, null, null, null, null, false,
                                null, null, null, false, 0, 3, null, null, composer, 1573296, 805306368, 7864248);
                        // The second field reads the next remembered slot. The two rememberedValue
                        // reads must stay in this order, or each field would get the other's
                        // setter on recomposition.
                        androidx.compose.runtime.MutableState secondState = secondaryState;
                        String secondValue = (String) secondState.getValue();
                        androidx.compose.ui.Modifier secondModifier = w.e2_2.d(modifier, 1.0F);
                        Object secondChange = composer.rememberedValue();
                        if (secondChange == empty) {
                            secondChange = new StateSetter(secondState, 17);
                            composer.updateRememberedValue(secondChange);
                        }
                        w0.x4_2.b(secondValue, (kotlin.jvm.functions.Function1) secondChange, secondModifier, false, null, AboutScreenKt.claimDetailsLabel, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = (Integer) changedRaw;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        androidx.compose.runtime.State contentState = this.primaryState;
                        // All three reads of primaryState must yield a BannerContent, and
                        // secondaryState must yield a Boolean.
                        DirectoryScreenKt.InfoBanner(((BannerContent) contentState.getValue()).title, ((BannerContent) contentState.getValue()).body, ((BannerContent) contentState.getValue()).kind,
                                (Boolean) secondaryState.getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
