/*
 * Compose content callback that replays FormFieldsKt.OfferFormScreen with nine captured values:
 * two callbacks, an enabled flag, label and hint strings, a selected flag, a PostAdViewModel and
 * two flag ints. The incoming Integer is only null-checked.
 */
package app.ui2;

public final class RowLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final String label;
    public final String hint;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * Holds the PostAdViewModel given to the constructor; it goes to OfferFormScreen as its
     * seventh argument.
     */
    public final PostAdViewModel style;
    public final int changed;
    public final int flags;

    public RowLambda(kotlin.jvm.functions.Function0 onClick, boolean enabled, String label, String hint, boolean selected, kotlin.jvm.functions.Function0 onLongClick, PostAdViewModel postAdViewModel, int changed, int flags) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.hint = hint;
        this.selected = selected;
        this.onLongClick = onLongClick;
        this.style = postAdViewModel;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Re-invokes OfferFormScreen with the captured values. Only changed gets the low bit
     * through J; flags passes through unchanged as the last argument.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed 0 reaches J as 1, and changed 1 stays 1 because the bit is already set.
        int updatedFlags = z0.p_2.J(this.changed | 1);
        FormFieldsKt.OfferFormScreen(this.onClick, this.enabled, this.label, this.hint, this.selected, this.onLongClick, this.style, composer, updatedFlags, this.flags);
        return ie.a0_2.a;
    }
}
