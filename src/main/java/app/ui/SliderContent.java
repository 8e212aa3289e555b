/*
 * Packages one of two composable calls as a Function2. Kind 0 replays
 * ShimmerPlaceholdersKt.ShimmerBox with a stored modifier. Kind 1, and any other kind, calls
 * ProfileSectionsKt.evaluationSection with a stored Function1. The numeric fields are passed on
 * differently in each branch.
 */
package app.ui;

import app.ui2.AccountScreensKt;

public final class SliderContent implements kotlin.jvm.functions.Function2 {

    public final float amount;
    public final int total;
    public final int count;
    /**
     * content is typed Object because kind 0 stores a Modifier in it and kind 1 a Function1;
     * invoke casts it back by kind.
     */
    public final Object content;
    public final int kind;

    public SliderContent(androidx.compose.ui.Modifier modifier, float amount, int total, int count) {
        this.kind = 0;
        this.content = modifier;
        this.amount = amount;
        this.total = total;
        this.count = count;
    }

    public SliderContent(float amount, int total, int count, kotlin.jvm.functions.Function1 callback, int flags) {
        this.kind = 1;
        this.amount = amount;
        this.total = total;
        this.count = count;
        this.content = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 treats total as changed bits, ORed with 1 before z0.p_2.J: a total of 6
                // becomes 7. count is passed as ShimmerBox's last argument, and amount is passed
                // unchanged.
                int updateChangedFlags = z0.p_2.J(this.total | 1);
                ShimmerPlaceholdersKt.ShimmerBox(modifier, this.amount, composer, updateChangedFlags, this.count);
                break;
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.content;
                androidx.compose.runtime.Composer sectionComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 1 passes amount, total and count straight through, and always uses
                // z0.p_2.J(1) whatever total holds.
                int sectionFlags = z0.p_2.J(1);
                app.ui2.ProfileSectionsKt.evaluationSection(this.amount, this.total, this.count, callback, sectionComposer, sectionFlags);
                break;
        }
        return ie.a0_2.a;
    }
}
