/*
 * Wraps six composable calls as Function2 instances that take a Composer and an Integer, chosen by
 * kind. Kinds 0, 3 and 4 pass their fields straight to a composable with a fixed J argument. Kinds
 * 1, 2 and 5 emit their UI inline: they test the changed bits to skip work, keep helper objects in
 * the composer's remembered slots, and for kind 2 build a layout node by hand. subject and extra
 * change type with kind, so they are only meaningful together with it.
 */
package app.ui;

import app.directory2.ExtJob;
import app.ui2.AboutScreenKt;
import app.ui2.AccountScreensKt;
import app.ui2.ActionButtonContent;
import app.ui2.ComposeLambda2;
import app.ui2.JobScreensKt;
import app.ui2.StateUpdater;
import java.util.List;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Runs from 0 to 5. The general constructor takes it from its last argument, the others fix 1,
     * 2, 4 or 5, and any value above 4 reaches the default branch.
     */
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object extra;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer checkboxComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 uses subject as the label and extra as the Function1. The fixed J(7) does
                // not depend on the incoming Integer.
                ComposeStatusUi.CheckboxRow((String) this.subject, this.flag, (kotlin.jvm.functions.Function1) this.extra, checkboxComposer, z0.p_2.J(7));
                return ie.a0_2.a;
            case 1:
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.extra;
                androidx.compose.runtime.MutableState loading = (androidx.compose.runtime.MutableState) this.subject;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // Skips only when the low two bits equal 2 and the composer reports it may skip.
                // For example, changed 2 while skipping jumps to the group end, but changed 0 or 3
                // always runs the body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    boolean enabled = this.flag;
                    boolean invalid = composer.changed(onClick);
                    Object rememberState = composer.rememberedValue();
                    // A new ClearTextAction is stored when the composer reports a changed onClick
                    // or the slot holds z0.j_2.a. Otherwise the same Function0 instance is reused
                    // across recompositions.
                    if (invalid || rememberState == z0.j_2.a) {
                        rememberState = new ClearTextAction(onClick, loading, 1);
                        composer.updateRememberedValue(rememberState);
                    }
                    // The remembered action goes first, and the content lambda, keyed -509377447,
                    // captures enabled through ActionButtonContent kind 0.
                    w0.p_2.m((kotlin.jvm.functions.Function0) rememberState, null, false, null, null, null, j1.l_2.d(-509377447, new ActionButtonContent(0, enabled), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 2:
                String label = (String) this.subject;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                // Same skip test as kind 1.
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    boolean enabled2 = this.flag;
                    // The measure policy is built from w.i_2.g(10) and p1.b_2.z before the node
                    // opens, because it is written into the node right after.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.u_2.a(w.i_2.g(10), p1.b_2.z, composer2, 6);
                    int compositeKeyHash = z0.p_2.t(composer2);
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier composedModifier = p1.a_2.c(p1.n_2.a, composer2);
                    p2.h_2.r.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // startReusableNode opens a node that the endNode at the end of this branch
                    // must close. A node is created only while inserting; otherwise the existing
                    // one is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // These five calls write the measure policy, the local map, the key hash and
                    // the modifier into the node just opened. They must stay after createNode or
                    // useNode and before any child content.
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer2);
                    z0.p_2.H(localMap, p2.g_2.e, composer2);
                    z0.p_2.H(compositeKeyHash, p2.g_2.g, composer2);
                    z0.p_2.D(composer2, p2.g_2.h);
                    z0.p_2.H(composedModifier, p2.g_2.d, composer2);
                    // Draws the label in AppColors.OnPrimaryColor, and it is always shown whatever
                    // the flag.
                    w0.n8_2.b(label, null, AppColors.OnPrimaryColor, kg.u_2.p(14.5d), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                    if (enabled2) {
                        // Each branch opens a replace group with its own key, so the single
                        // endReplaceGroup below closes either one. When enabled flips, the field's
                        // slots are kept apart from the empty branch.
                        composer2.startReplaceGroup(-590913930);
                        String value = (String) state.getValue();
                        Object rememberState2 = composer2.rememberedValue();
                        // Unlike kind 1, there is no changed check, so the StateUpdater is made
                        // once for this slot and keeps the first state it captured.
                        if (rememberState2 == z0.j_2.a) {
                            rememberState2 = new StateUpdater(state, 0);
                            composer2.updateRememberedValue(rememberState2);
                        }
                        // The field shows the state's current value and writes edits back through
                        // the remembered StateUpdater.
                        w0.x4_2.b(value, (kotlin.jvm.functions.Function1) rememberState2, null, false, null, AboutScreenKt.contentLambda031, null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, composer2, 1572912, 805306368, 7864252);
                    } else {
                        composer2.startReplaceGroup(-1155851381);
                    }
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 3:
                ExtJob job = (ExtJob) this.subject;
                kotlin.jvm.functions.Function0 onContact = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer offerComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 3 reads subject as the ExtJob and extra as a Function0, passing J(1).
                JobScreensKt.OfferDetail(job, this.flag, onContact, offerComposer, z0.p_2.J(1));
                return ie.a0_2.a;
            case 4:
                List times = (List) this.extra;
                String title = (String) this.subject;
                androidx.compose.runtime.Composer hoursComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 passes the List, the flag and the String title, with J(1).
                AccountScreensKt.openingHoursSection(times, this.flag, title, hoursComposer, z0.p_2.J(1));
                return ie.a0_2.a;
            default:
                String content = (String) this.subject;
                androidx.navigation.NavController router = (androidx.navigation.NavController) this.extra;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int changed3 = (Integer) obj2;
                // The default branch, kind 5, uses the same skip test as kinds 1 and 2.
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    boolean visible = this.flag;
                    o.s_2 easing = o.x_2.a;
                    // The enter motion is built with 200 and the shared easing, and the exit
                    // motion with 170. The extra parts joined by .a(...) use 200 and 150.
                    o.w1_2 enterSpec = o.d_2.v(200, 0, easing, 2);
                    // Remembered slots follow call order, so this read and the one for
                    // rememberState4 each get their own slot. Reordering or removing either would
                    // shift which stored object each one gets.
                    Object rememberState3 = composer3.rememberedValue();
                    if (rememberState3 == z0.j_2.a) {
                        rememberState3 = new q.w1_2(27);
                        composer3.updateRememberedValue(rememberState3);
                    }
                    // The second argument 1 here, against 3 for the exit, picks a different n.s0
                    // variant around the same kind of remembered Function1.
                    n.s0 slideOffset = new n.s0((kotlin.jvm.functions.Function1) rememberState3, 1);
                    o.x1_2 spring = n.t0.a;
                    n.y0_2 enterTransition = new n.y0_2(new n.n1_2(null, new n.l1_2(enterSpec, slideOffset), null, null, null, 125)).a(n.t0.d(o.d_2.v(200, 0, null, 6), 2));
                    o.w1_2 exitSpec = o.d_2.v(170, 0, easing, 2);
                    Object rememberState4 = composer3.rememberedValue();
                    if (rememberState4 == z0.j_2.a) {
                        rememberState4 = new q.w1_2(27);
                        composer3.updateRememberedValue(rememberState4);
                    }
                    n.z0_2 exitTransition = new n.z0_2(new n.n1_2(null, new n.l1_2(exitSpec, new n.s0((kotlin.jvm.functions.Function1) rememberState4, 3)), null, null, null, 125)).a(n.t0.e(o.d_2.v(150, 0, null, 6), 2));
                    // The body is keyed 2027290355 and wraps ComposeLambda2 kind 3 with content
                    // and router, so it is only composed through n.d0_2.c, which also gets the
                    // flag.
                    androidx.compose.runtime.internal.ComposableLambda body = j1.l_2.d(2027290355, new ComposeLambda2(3, content, router), composer3);
                    n.d0_2.c(visible, null, enterTransition, exitTransition, null, body, composer3, 196608, 18);
                } else {
                    composer3.skipToGroupEnd();
                }
                return ie.a0_2.a;
        }
    }

    /**
     * The general constructor, used for kinds 0 and 3. It takes a kotlin.Function so extra can
     * hold either the Function1 of kind 0 or the Function0 of kind 3.
     */
    public ContentLambda(Object obj, boolean z, kotlin.Function function, int i, int i2) {
        this.kind = i2;
        this.subject = obj;
        this.flag = z;
        this.extra = function;
    }

    public ContentLambda(String str, boolean z, androidx.compose.runtime.MutableState state) {
        this.kind = 2;
        this.subject = str;
        this.flag = z;
        this.extra = state;
    }

    public ContentLambda(List list, boolean z, String str, int i) {
        this.kind = 4;
        this.extra = list;
        this.flag = z;
        this.subject = str;
    }

    public ContentLambda(kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState state, boolean z) {
        this.kind = 1;
        this.extra = function1;
        this.subject = state;
        this.flag = z;
    }

    public ContentLambda(boolean z, String str, androidx.navigation.NavController router) {
        this.kind = 5;
        this.flag = z;
        this.subject = str;
        this.extra = router;
    }
}
