/*
 * Compose content lambda whose kind, fixed by the constructor that built it, picks one of three
 * bodies over seven untyped slots. Kind 0 draws an icon badge above a title, a subtitle, a primary
 * ActionButton and an optional SecondaryButton. Kind 1 lays out a column of seven text fields,
 * each bound to its own MutableState through a remembered ResourceLambda. Kind 2 passes its
 * captured lambdas and LocationViewModel to SearchScreensKt.showJobSearchForm. invoke expects a
 * Composer and a boxed Integer, and casts each slot back to the type its kind's constructor
 * stored.
 */
package app.ui;

import app.capture.ResourceLambda;
import app.profile.LocationViewModel;
import app.theme.AppTypography;
import app.ui2.AboutScreenKt;
import app.ui2.SearchScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.n8_2;
import w0.x4_2;

public final class FormContent implements Function2 {
    /**
     * Selects the branch in invoke; only the constructors set it, to 0, 1 or 2.
     */
    public final int kind;
    /**
     * Which value sits in which slot differs per constructor, so invoke must cast each slot to
     * what that kind's constructor put there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public FormContent(String title, String subtitle, String actionLabel, Function0 onAction, String secondaryLabel, Function0 onSecondary, androidx.compose.ui.graphics.vector.ImageVector icon) {
        this.kind = 0;
        this.first = title;
        this.second = subtitle;
        this.third = actionLabel;
        this.fourth = onAction;
        this.fifth = secondaryLabel;
        this.sixth = onSecondary;
        this.seventh = icon;
    }

    /**
     * fourthField is stored in fifth and fifthField in fourth; invoke reads them back with the
     * same swap, so both places must change together.
     */
    public FormContent(androidx.compose.runtime.MutableState firstField, androidx.compose.runtime.MutableState secondField, androidx.compose.runtime.MutableState thirdField, androidx.compose.runtime.MutableState fourthField, androidx.compose.runtime.MutableState fifthField, androidx.compose.runtime.MutableState sixthField, androidx.compose.runtime.MutableState seventhField) {
        this.kind = 1;
        this.first = firstField;
        this.second = secondField;
        this.third = thirdField;
        this.fifth = fourthField;
        this.fourth = fifthField;
        this.sixth = sixthField;
        this.seventh = seventhField;
    }

    /**
     * action goes into fourth and content into first, matching the reads in the default branch of
     * invoke.
     */
    public FormContent(Function0 action, Function2 content, Function1 onFirstChange, Function1 onSecondChange, Function2 secondContent, Function0 secondAction, LocationViewModel locationViewModel, int flags) {
        this.kind = 2;
        this.fourth = action;
        this.first = content;
        this.second = onFirstChange;
        this.third = onSecondChange;
        this.fifth = secondContent;
        this.sixth = secondAction;
        this.seventh = locationViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier.Companion baseModifier = p1.n_2.a;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer parent = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if ((changed & 3) != 2 || !parent.getSkipping()) {
                    androidx.compose.ui.Alignment center = p1.b_2.e;
                    androidx.compose.ui.Modifier iconBox = q.o_2.f(t1.g_2.b(w.e2_2.m(baseModifier, 84), e0.e_2.a), AppColors.IconBackgroundColor, w1.a0_2.b);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.o_2.d(center, false);
                    int compoundKey = z0.p_2.t(parent);
                    androidx.compose.runtime.CompositionLocalMap locals = parent.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(iconBox, parent);
                    p2.h_2.r.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // The node is emitted in the composer's order: startReusableNode, then
                    // createNode with the factory while inserting new content or useNode to reuse
                    // the existing node on recomposition, then the property updates, then endNode.
                    parent.startReusableNode();
                    if (parent.getInserting()) {
                        parent.createNode(nodeFactory);
                    } else {
                        parent.useNode();
                    }
                    // The measure policy, composition locals, compound key and materialized
                    // modifier are applied while the node is open, so they must stay between the
                    // create or use call and endNode.
                    z0.p_2.H(measurePolicy, p2.g_2.f, parent);
                    z0.p_2.H(locals, p2.g_2.e, parent);
                    z0.p_2.H(compoundKey, p2.g_2.g, parent);
                    z0.p_2.D(parent, p2.g_2.h);
                    z0.p_2.H(materialized, p2.g_2.d, parent);
                    // The icon is the box's only child; endNode right after it closes the box, so
                    // the spacers, texts and buttons that follow are emitted into the enclosing
                    // layout.
                    w0.g3_2.b((androidx.compose.ui.graphics.vector.ImageVector) this.seventh, null, w.e2_2.m(baseModifier, 38), LoginScreensKt.COLOR_GREEN, parent, 3504, 0);
                    parent.endNode();
                    w.c_2.g(w.e2_2.f(baseModifier, 26), parent);
                    androidx.compose.material3.Typography typography = AppTypography.typography;
                    Object title = this.first;
                    Object subtitle = this.second;
                    // Title and subtitle come from first and second; anything other than a String
                    // there fails with ClassCastException at these casts.
                    n8_2.b((String) title, null, AppColors.PrimaryColor, kg.u_2.q(22), e3.k_2.u, e3.q_2.a, 0L, null, l3.k_2.box(3), 0L, 0, false, 0, 0, null, parent, 14180736, 0, 260906);
                    w.c_2.g(w.e2_2.f(baseModifier, 10), parent);
                    n8_2.b((String) subtitle, null, AppColors.SecondaryColor, kg.u_2.q(15), null, e3.q_2.a, 0L, null, l3.k_2.box(3), kg.u_2.q(22), 0, false, 0, 0, null, parent, 12607872, 48, 258922);
                    w.c_2.g(w.e2_2.f(baseModifier, 30), parent);
                    // third is the primary button label and fourth its click callback.
                    LoginScreensKt.ActionButton((String) this.third, false, (Function0) this.fourth, null, false, parent, 0, 26);
                    Object secondaryLabel = this.fifth;
                    // A null secondaryLabel drops the spacer and SecondaryButton. The two branches
                    // open replace groups with different keys, so the composer keeps their
                    // contents apart when the label appears or disappears, and the single
                    // endReplaceGroup after the if/else closes whichever group was opened.
                    if (secondaryLabel != null) {
                        parent.startReplaceGroup(889545178);
                        w.c_2.g(w.e2_2.f(baseModifier, 8), parent);
                        LoginScreensKt.SecondaryButton((String) secondaryLabel, false, (Function0) this.sixth, null, parent, 0, 22);
                    } else {
                        parent.startReplaceGroup(856940029);
                    }
                    parent.endReplaceGroup();
                } else {
                    parent.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = (Integer) changedArg;
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Same emission order as kind 0, but here the column node stays open until the
                    // endNode after the seventh field, so all seven text fields become its
                    // children.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = w.i_2.g(8);
                    androidx.compose.ui.Modifier columnModifier = q.o_2.t(w.e2_2.g(baseModifier, 0.0f, 460, 1), q.o_2.s(composer), true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = w.u_2.a(spacing, p1.b_2.z, composer, 6);
                    int columnKey = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = p1.a_2.c(columnModifier, composer);
                    p2.h_2.r.getClass();
                    kotlin.jvm.functions.Function0 columnFactory = p2.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    z0.p_2.H(columnPolicy, p2.g_2.f, composer);
                    z0.p_2.H(columnLocals, p2.g_2.e, composer);
                    z0.p_2.H(columnKey, p2.g_2.g, composer);
                    z0.p_2.D(composer, p2.g_2.h);
                    z0.p_2.H(columnMaterialized, p2.g_2.d, composer);
                    androidx.compose.runtime.MutableState firstField = (androidx.compose.runtime.MutableState) this.first;
                    androidx.compose.runtime.MutableState secondField = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.runtime.MutableState thirdField = (androidx.compose.runtime.MutableState) this.third;
                    // The swap made in the constructor is undone here: fourthField comes from
                    // fifth and fifthField from fourth.
                    androidx.compose.runtime.MutableState fourthField = (androidx.compose.runtime.MutableState) this.fifth;
                    androidx.compose.runtime.MutableState fifthField = (androidx.compose.runtime.MutableState) this.fourth;
                    androidx.compose.runtime.MutableState sixthField = (androidx.compose.runtime.MutableState) this.sixth;
                    androidx.compose.runtime.MutableState seventhField = (androidx.compose.runtime.MutableState) this.seventh;
                    String firstValue = (String) firstField.getValue();
                    // Each change handler is remembered, so the same ResourceLambda is reused
                    // across recompositions; a new one is created and stored only when
                    // rememberedValue returns z0.j_2.a.
                    Object onFirstChange = composer.rememberedValue();
                    Object empty = z0.j_2.a;
                    if (onFirstChange == empty) {
                        // Each ResourceLambda gets its field's own state and a distinct code, from
                        // 21 to 27 in field order.
                        onFirstChange = new ResourceLambda(firstField, 21);
                        composer.updateRememberedValue(onFirstChange);
                    }
                    // Each field is drawn with its current value, its remembered handler and one
                    // of the AboutScreenKt content lambdas 015 to 021; the first five fields pass
                    // true and the last two pass false in the same argument position, along with
                    // different flag masks.
                    x4_2.b(firstValue, (Function1) onFirstChange, null, false, null, AboutScreenKt.contentLambda015, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String secondValue = (String) secondField.getValue();
                    Object onSecondChange = composer.rememberedValue();
                    if (onSecondChange == empty) {
                        onSecondChange = new ResourceLambda(secondField, 22);
                        composer.updateRememberedValue(onSecondChange);
                    }
                    x4_2.b(secondValue, (Function1) onSecondChange, null, false, null, AboutScreenKt.contentLambda016, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String thirdValue = (String) thirdField.getValue();
                    Object onThirdChange = composer.rememberedValue();
                    if (onThirdChange == empty) {
                        onThirdChange = new ResourceLambda(thirdField, 23);
                        composer.updateRememberedValue(onThirdChange);
                    }
                    x4_2.b(thirdValue, (Function1) onThirdChange, null, false, null, AboutScreenKt.contentLambda017, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String fourthValue = (String) fourthField.getValue();
                    Object onFourthChange = composer.rememberedValue();
                    if (onFourthChange == empty) {
                        onFourthChange = new ResourceLambda(fourthField, 24);
                        composer.updateRememberedValue(onFourthChange);
                    }
                    x4_2.b(fourthValue, (Function1) onFourthChange, null, false, null, AboutScreenKt.contentLambda018, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String fifthValue = (String) fifthField.getValue();
                    Object onFifthChange = composer.rememberedValue();
                    if (onFifthChange == empty) {
                        onFifthChange = new ResourceLambda(fifthField, 25);
                        composer.updateRememberedValue(onFifthChange);
                    }
                    x4_2.b(fifthValue, (Function1) onFifthChange, null, false, null, AboutScreenKt.contentLambda019, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String sixthValue = (String) sixthField.getValue();
                    Object onSixthChange = composer.rememberedValue();
                    if (onSixthChange == empty) {
                        onSixthChange = new ResourceLambda(sixthField, 26);
                        composer.updateRememberedValue(onSixthChange);
                    }
                    x4_2.b(sixthValue, (Function1) onSixthChange, null, false, null, AboutScreenKt.contentLambda020, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1572912, 0, 8388540);
                    String seventhValue = (String) seventhField.getValue();
                    Object onSeventhChange = composer.rememberedValue();
                    if (onSeventhChange == empty) {
                        onSeventhChange = new ResourceLambda(seventhField, 27);
                        composer.updateRememberedValue(onSeventhChange);
                    }
                    x4_2.b(seventhValue, (Function1) onSeventhChange, null, false, null, AboutScreenKt.contentLambda021, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1572912, 0, 8388540);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Kind 2, and any other kind value, forwards to showJobSearchForm; the changed
                // argument only has to be an Integer, and the flags passed on are computed afresh
                // by z0.p_2.J(1).
                androidx.compose.runtime.Composer consume = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                Function0 action = (Function0) this.fourth;
                Function2 content = (Function2) this.first;
                Function1 onFirstChange2 = (Function1) this.second;
                Function1 onSecondChange2 = (Function1) this.third;
                Function2 secondContent = (Function2) this.fifth;
                Function0 secondAction = (Function0) this.sixth;
                LocationViewModel locationViewModel = (LocationViewModel) this.seventh;
                int changedFlags = z0.p_2.J(1);
                SearchScreensKt.showJobSearchForm(action, content, onFirstChange2, onSecondChange2, secondContent, secondAction, locationViewModel, consume, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
