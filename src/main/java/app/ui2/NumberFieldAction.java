/*
 * Captures every argument of DirectoryScreenKt.LabeledInputField so the call can be replayed later
 * with only a composer. invoke casts its first argument to a Composer, ignores the second, and
 * forwards the stored values in the same positional order.
 */
package app.ui2;

public final class NumberFieldAction implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int minValue;
    public final int maxValue;
    public final boolean enabled;
    public final int step;
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * Change flags from the original call; invoke sets bit 0 before passing them through z0.p_2.J.
     */
    public final int changedFlags;
    /**
     * Passed to LabeledInputField unchanged on every replay.
     */
    public final int defaultFlags;

    public NumberFieldAction(String label, String value, androidx.compose.ui.graphics.vector.ImageVector icon, int minValue, int maxValue, boolean enabled,
            int step, kotlin.jvm.functions.Function1 onAction, int changedFlags, int defaultFlags) {
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.step = step;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int flags = z0.p_2.J(changedFlags | 1);
        DirectoryScreenKt.LabeledInputField(label, value, icon, minValue, maxValue, enabled, step, onAction, composer,
                flags, defaultFlags);
        return ie.a0_2.a;
    }
}
