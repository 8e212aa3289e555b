/*
 * Adapts four composable calls to one Function2 that takes a Composer and an Integer. Each
 * constructor fixes kind by its parameter list, and invoke switches on kind to cast the shared
 * untyped fields back to the types that call needs. primary, secondary and tertiary hold different
 * things for each kind, so they only make sense read together with kind.
 */
package app.ui;

import app.directory2.PostDraft;
import app.ui2.OfferFormScreenKt;
import java.util.List;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructor chosen, from 0 to 3; any value above 2 reaches the default
     * branch.
     */
    public final int kind;
    public final Object primary;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Kinds 1 and 2 OR this with 1 before passing it to z0.p_2.J, so 0 gives J(1) and 6 gives
     * J(7). Kinds 0 and 3 pass it on as a plain argument.
     */
    public final int intValue;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 reads secondary as a Function1 and tertiary as a Function0. intValue goes
                // in second place, while J always gets the constant 1.
                CoverPickerKt.CoverPicker((String) this.primary, this.intValue, this.flag, (kotlin.jvm.functions.Function1) this.secondary, this.action, (kotlin.jvm.functions.Function0) this.tertiary, composer, z0.p_2.J(1));
                return ie.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 1 reads secondary as a PostDraft, and the flag goes first, ahead of the
                // String.
                OfferFormScreenKt.renderSubmittedOffer(this.flag, (String) this.primary, (PostDraft) this.secondary, this.action, (kotlin.jvm.functions.Function0) this.tertiary, composer2, z0.p_2.J(this.intValue | 1));
                return ie.a0_2.a;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 2 swaps the slots: primary holds the PostDraft, tertiary the List and
                // secondary the Function1.
                OfferFormScreenKt.renderCategoryField((PostDraft) this.primary, (List) this.tertiary, this.flag, this.action, (kotlin.jvm.functions.Function1) this.secondary, composer3, z0.p_2.J(this.intValue | 1));
                return ie.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 3 passes J(1) and sends intValue as the last argument, after the composer.
                w0.p2_2.h(this.action, (androidx.compose.ui.graphics.vector.ImageVector) this.secondary, (String) this.primary, (androidx.compose.ui.Modifier) this.tertiary, this.flag, composer4, z0.p_2.J(1), this.intValue);
                return ie.a0_2.a;
        }
    }

    /**
     * Builds kind 0, filling intValue from i.
     */
    public ActionLambda(String str, int i, boolean z, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i2) {
        this.kind = 0;
        this.primary = str;
        this.intValue = i;
        this.flag = z;
        this.secondary = function1;
        this.action = function0;
        this.tertiary = function02;
    }

    public ActionLambda(boolean z, String str, PostDraft postDraft, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.kind = 1;
        this.flag = z;
        this.primary = str;
        this.secondary = postDraft;
        this.action = function0;
        this.tertiary = function02;
        this.intValue = i;
    }

    public ActionLambda(PostDraft postDraft, List list, boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 2;
        this.primary = postDraft;
        this.tertiary = list;
        this.flag = z;
        this.action = function0;
        this.secondary = function1;
        this.intValue = i;
    }

    /**
     * Builds kind 3 and fills intValue from i2, the last parameter.
     */
    public ActionLambda(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2) {
        this.kind = 3;
        this.action = function0;
        this.secondary = imageVector;
        this.primary = str;
        this.tertiary = modifier;
        this.flag = z;
        this.intValue = i2;
    }
}
