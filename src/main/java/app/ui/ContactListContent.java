/*
 * Shows a list of contacts as a full-screen paging view with an overlay, packaged as a
 * two-argument composable function whose behavior depends on kind. Kind 0 and every value other
 * than 1 hand the captured contacts, startIndex and onBack to ComposeStatusUi.photoDialog. Kind 1,
 * which the three-argument constructor always sets, builds a box holding three parts: the paging
 * call driven by pagerState, a gradient top bar with a close button and a page counter, and page
 * dots when there are at least two contacts. The counter and the dots both read the current page
 * from pagerState, so they update together as pages change.
 */
package app.ui;

import java.util.List;

import db.ItemLambda;
import app.theme.AppTypography;
import w0.n8_2;
import app.pipeline.y8;

public final class ContactListContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 1 builds the paging view in place, and any other value
     * delegates to photoDialog.
     */
    public final int kind;
    public final int $startIndex;
    public final List $contacts;
    public final kotlin.jvm.functions.Function0 $onBack;

    /**
     * This constructor serves the paging view itself, so kind is fixed to 1 here.
     */
    public ContactListContent(int $startIndex, List $contacts, kotlin.jvm.functions.Function0 $onBack) {
        this.kind = 1;
        this.$startIndex = $startIndex;
        this.$contacts = $contacts;
        this.$onBack = $onBack;
    }

    /**
     * Lets the caller choose kind; flags is accepted but not stored.
     */
    public ContactListContent(List $contacts, int $startIndex, kotlin.jvm.functions.Function0 $onBack, int flags, int kind) {
        this.kind = kind;
        this.$contacts = $contacts;
        this.$startIndex = $startIndex;
        this.$onBack = $onBack;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 onBack = this.$onBack;
        kotlin.Unit unit = ie.a0_2.a;
        int startIndex = this.$startIndex;
        List contacts = this.$contacts;
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
                    // $changed is not read in this branch; photoDialog receives its own value from
                    // z0.p_2.J.
                    ComposeStatusUi.photoDialog(contacts, startIndex, onBack, composer, z0.p_2.J(385));
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
                    int changed = (Integer) $changed;
                    // Compose packs parameter-change bits into $changed. When the low two bits
                    // equal 2 and the composer reports skipping, nothing captured here needs
                    // redrawing, so the else branch skips the whole group.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Applier composerNode = composer.getApplier();
                    if (shouldCompose || !composer.getSkipping()) {
                        int initialPage = o9.b_2.i(startIndex, 0, g8.a_2.A(contacts));
                        boolean contactsChanged = composer.changedInstance(contacts);
                        Object pageCountValue = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        // Remember pattern: the page-count lambda is rebuilt only when
                        // changedInstance sees a different contacts object, compared by identity,
                        // or when the slot still holds the marker in empty. A list mutated in
                        // place therefore keeps the old lambda.
                        if (contactsChanged || pageCountValue == empty) {
                            pageCountValue = new b0.b_2(1, contacts);
                            composer.updateRememberedValue(pageCountValue);
                        }
                        kotlin.jvm.functions.Function0 pageCount = (kotlin.jvm.functions.Function0) pageCountValue;
                        float pagerDefault = b0.p0_2.a;
                        Object[] elements = new Object[0];
                        o0.l_2 saver = b0.c_2.G;
                        // The state factory is keyed on initialPage, the fixed 0.0F and pageCount.
                        // The non-short-circuit | makes all three changed calls run on every pass,
                        // so each keeps its slot in the composer's table; || would skip the later
                        // ones and shift the slots.
                        boolean stateChanged = composer.changed(initialPage) | composer.changed(0.0F) | composer.changed(pageCount);
                        Object stateValue = composer.rememberedValue();
                        if (stateChanged || stateValue == empty) {
                            stateValue = new b0.m0_2(initialPage, pageCount, 0);
                            composer.updateRememberedValue(stateValue);
                        }
                        b0.c_2 pagerState = (b0.c_2) m1.j_2.c(elements, saver, (kotlin.jvm.functions.Function0) stateValue, composer, 0);
                        androidx.compose.runtime.MutableState pageCountState = pagerState.F;
                        b0.c0_2 scrollPosition = pagerState.d;
                        // pageCount is written into pagerState.F on each pass. A state kept from
                        // an earlier pass, whose factory is not rerun, still gets the lambda
                        // remembered for the current contacts.
                        pageCountState.setValue(pageCount);
                        androidx.compose.ui.Modifier fillModifier = w.e2_2.c;
                        long backgroundColor = w1.r_2.b;
                        androidx.compose.ui.graphics.Shape shape = w1.a0_2.b;
                        // The outer box fills the screen with backgroundColor in shape. The same
                        // color later tints the top-bar gradient, so changing it changes both.
                        androidx.compose.ui.Modifier boxModifier = q.o_2.f(fillModifier, backgroundColor, shape);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = w.o_2.d(p1.b_2.a, false);
                        int compositeKey = z0.p_2.t(composer);
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = p1.a_2.c(boxModifier, composer);
                        p2.h_2.r.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                        // Node emission follows a fixed order: start a reusable node, create it
                        // with nodeFactory while inserting or reuse the existing one, then apply
                        // measure policy, composition locals, composite key, nodeUpdate and
                        // modifier. The setters need the node to exist, and the children emitted
                        // after them attach to it until the matching endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                        z0.p_2.H(boxPolicy, setMeasurePolicy, composer);
                        kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
                        z0.p_2.H(localMap, setLocalMap, composer);
                        Integer boxKey = compositeKey;
                        kotlin.jvm.functions.Function2 setCompositeKey = p2.g_2.g;
                        z0.p_2.H(boxKey, setCompositeKey, composer);
                        kotlin.jvm.functions.Function1 nodeUpdate = p2.g_2.h;
                        z0.p_2.D(composer, nodeUpdate);
                        kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                        z0.p_2.H(boxMaterialized, setModifier, composer);
                        boolean keyChanged = composer.changedInstance(contacts);
                        Object keyValue = composer.rememberedValue();
                        // The key function handed to the paging call is remembered per contacts
                        // instance, in the same way as the page-count lambda.
                        if (keyChanged || keyValue == empty) {
                            keyValue = new ItemLambda(14, contacts);
                            composer.updateRememberedValue(keyValue);
                        }
                        kotlin.jvm.functions.Function1 pageKey = (kotlin.jvm.functions.Function1) keyValue;
                        kotlin.jvm.functions.Function0 onBackRef;
                        // Page content is a composable lambda stored under a fixed group key, so
                        // it keeps its identity across passes while wrapping PagerPageContent with
                        // contacts and onBack.
                        androidx.compose.runtime.internal.ComposableLambda pageContent = j1.l_2.d(842623551, new PagerPageContent(0, contacts, onBackRef = onBack), composer);
                        androidx.compose.ui.graphics.Color[] gradientColors = new androidx.compose.ui.graphics.Color[2];
                        a.a_2.b(pagerState, fillModifier, null, null, 0.0F, null, null, false, pageKey, null, null, null, pageContent, composer, 48);
                        // Top bar with the close button and the page counter
                        androidx.compose.ui.Alignment.Vertical topBarAlignment = p1.b_2.x;
                        androidx.compose.ui.Modifier.Companion modifier = p1.n_2.a;
                        androidx.compose.ui.Modifier fillWidth = w.e2_2.d(modifier, 1.0F);
                        // The gradient runs from shadeColor, derived from backgroundColor with
                        // 0.6F, to transparent, shading the strip behind the close button and
                        // counter over the pages.
                        long shadeColor = w1.r_2.c(0.6F, backgroundColor);
                        gradientColors[0] = w1.r_2.invoke(shadeColor);
                        long transparent = w1.r_2.f;
                        gradientColors[1] = w1.r_2.invoke(transparent);
                        androidx.compose.ui.Modifier topBarModifier = w.c_2.K(q.o_2.e(fillWidth, gd.d_2.r(g8.a_2.N(gradientColors)), null, 6), w.c_2.d);
                        // largeSize and smallSize serve twice: here as the top bar's padding, and
                        // below as the selected and unselected dot diameters. Editing one changes
                        // both uses.
                        float largeSize = 8;
                        float smallSize = 6;
                        androidx.compose.ui.Modifier topBarPadded = w.c_2.A(topBarModifier, largeSize, smallSize);
                        androidx.compose.ui.layout.MeasurePolicy topBarPolicy = w.z1_2.a(w.i_2.a, topBarAlignment, composer, 48);
                        int topBarKey = z0.p_2.t(composer);
                        androidx.compose.runtime.CompositionLocalMap topBarLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier topBarMaterialized = p1.a_2.c(topBarPadded, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        z0.p_2.H(topBarPolicy, setMeasurePolicy, composer);
                        z0.p_2.H(topBarLocalMap, setLocalMap, composer);
                        q.n_2.r(topBarKey, composer, setCompositeKey, composer, nodeUpdate);
                        z0.p_2.H(topBarMaterialized, setModifier, composer);
                        w0.p_2.f(onBackRef, null, false, null, null, ComposeStatusUi.closeIconContent, composer, 1572864, 62);
                        if (!(1.0F > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true lets this element take all the row width
                        // left after the close button, which pushes the counter text to the row's
                        // end.
                        w.c_2.g(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer);
                        androidx.compose.runtime.MutableIntState currentPage = (androidx.compose.runtime.MutableIntState) scrollPosition.d;
                        androidx.compose.runtime.MutableIntState selectedPage = (androidx.compose.runtime.MutableIntState) scrollPosition.d;
                        // Reading the int state during composition subscribes this lambda, so the
                        // counter recomposes when the page changes. The value is zero-based, so a
                        // currentPage of 2 with five contacts reads "3 / 5".
                        String counterText = currentPage.getIntValue() + 1 + " / " + contacts.size();
                        long textColor = w1.r_2.c;
                        long fontSize = kg.u_2.q(14);
                        androidx.compose.ui.text.font.FontWeight fontWeight = e3.k_2.e;
                        y8 typography = AppTypography.typography;
                        n8_2.b(counterText, w.c_2.D(modifier, 0.0F, 0.0F, 14, 0.0F, 11), textColor, fontSize, fontWeight, e3.q_2.a, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 14180784, 0, 261928);
                        // This closes only the top-bar row; the outer box stays open until the
                        // last endNode, so the bar and the dots become children of the same box as
                        // the pages.
                        composer.endNode();
                        // Page indicator dots, only when there is more than one page
                        if (contacts.size() > 1) {
                            // Each branch opens a replace group with its own key, so the composer
                            // can tell the dots from the empty branch when contacts.size() crosses
                            // 1. The else branch opens and closes an empty group to keep the group
                            // structure balanced.
                            composer.startReplaceGroup(-1000618716);
                            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical dotSpacing = w.i_2.g(smallSize);
                            androidx.compose.ui.Alignment bottomAlignment = p1.b_2.u;
                            androidx.compose.ui.Modifier dotsModifier = w.c_2.D(w.c_2.K(w.s_2.a.align(modifier, bottomAlignment), w.c_2.f), 0.0F, 0.0F, 0.0F, 18, 7);
                            androidx.compose.ui.layout.MeasurePolicy dotsPolicy = w.z1_2.a(dotSpacing, p1.b_2.w, composer, 6);
                            int dotsKey = z0.p_2.t(composer);
                            androidx.compose.runtime.CompositionLocalMap dotsLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier dotsMaterialized = p1.a_2.c(dotsModifier, composer);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            z0.p_2.H(dotsPolicy, setMeasurePolicy, composer);
                            z0.p_2.H(dotsLocalMap, setLocalMap, composer);
                            q.n_2.r(dotsKey, composer, setCompositeKey, composer, nodeUpdate);
                            z0.p_2.H(dotsMaterialized, setModifier, composer);
                            composer.startReplaceGroup(1648017793);
                            int size = contacts.size();
                            // One dot per contact: the dot whose index equals the current page
                            // gets largeSize and full opacity, and the rest get smallSize and
                            // 0.45. With three contacts on page 1, dots 0 and 2 are 6 at 0.45, and
                            // dot 1 is 8 at 1.0.
                            for (int index = 0; index < size; index++) {
                                androidx.compose.ui.Modifier dotModifier = t1.g_2.b(w.e2_2.m(modifier, index == selectedPage.getIntValue() ? largeSize : smallSize), e0.e_2.a);
                                long dotColor = w1.r_2.c;
                                w.o_2.a(q.o_2.f(dotModifier, w1.r_2.c(index == selectedPage.getIntValue() ? 1.0F : 0.45F, dotColor), shape), composer, 0);
                            }
                            ue.a_2.n(composer, false, true, false);
                        } else {
                            composer.startReplaceGroup(-1009642878);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer box node opened before the paging call.
                        composer.endNode();
                    } else {
                        // Nothing relevant changed and the composer is skipping, so this group's
                        // previous output is kept as it was.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
                    // This is the same call as kind 0, which is why every kind other than 1 ends
                    // in photoDialog.
                    ComposeStatusUi.photoDialog(contacts, startIndex, onBack, composer, z0.p_2.J(385));
                    return unit;
                }
        }
    }
}
