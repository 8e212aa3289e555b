/*
 * Carries the fourteen values a GpsPermissionPrompt needs and renders that prompt when invoked as
 * a Compose content lambda with a composer and a changed value.
 */
package app.ui;

public final class ComposeAction implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final String title;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final String description;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function0 onAction;

    /**
     * Stores the fourteen prompt arguments as given. Every field is final, so each invoke draws
     * the prompt from the same values.
     */
    public ComposeAction(boolean enabled, String title, boolean highlighted, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 onDismiss, String subtitle, String hint, String label, String description, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function0 onAction, int n) {
        this.enabled = enabled;
        this.title = title;
        this.highlighted = highlighted;
        this.onChange = onChange;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.description = description;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // composerObj must be a Composer and changed must be a non-null Integer. Otherwise the
        // cast or the unboxing throws ClassCastException or NullPointerException.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changed).intValue();
        // The flags handed on come from z0.p_2.J(1) rather than from changed, so they are the same
        // on every call.
        final int changedFlags = z0.p_2.J(1);
        // The arguments go through in constructor order, followed by the composer and the flags.
        ComposeStatusUi.GpsPermissionPrompt(enabled, title, highlighted, onChange, onPrimary, onSecondary, onDismiss, subtitle, hint, label, description, onSelect, onLongPress, onAction, composer, changedFlags);
        return ie.a0_2.a;
    }
}
