/*
 * Compose content callback that replays ui.ProfileSectionsKtKt.showResultCount with a captured
 * tag, two ints and two callbacks. The incoming Integer is only unboxed. The flags passed on come
 * from the captured changed value.
 */
package app.ui2;

public final class GroupLambda implements kotlin.jvm.functions.Function2 {
    public final String tag;
    public final int first;
    public final int second;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final int changed;

    public GroupLambda(String tag, int first, int second, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, int changed) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the low bit means changed 6 reaches J as 7, and 7 stays 7.
        int updatedFlags = z0.p_2.J(this.changed | 1);
        ui.ProfileSectionsKtKt.showResultCount(this.tag, this.first, this.second, this.onFirst, this.onSecond, composer, updatedFlags);
        return ie.a0_2.a;
    }
}
