/*
 * Captures the arguments of ShimmerPlaceholdersKt.ShimmerText so the call can be replayed as a
 * composable Function2. invoke passes the stored text, width, height and mask with the composer.
 */
package app.ui;

public final class LabelText implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final float width;
    public final float height;
    public final int changed;
    public final int mask;

    public LabelText(String text, float width, float height, int changed, int mask) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORs in 1 to set the lowest bit of the stored changed value before z0.p_2.J; a stored 4
        // is passed as 5.
        int updateChangedFlags = z0.p_2.J(this.changed | 1);
        ShimmerPlaceholdersKt.ShimmerText(this.text, this.width, this.height, composer, updateChangedFlags, this.mask);
        return ie.a0_2.a;
    }
}
