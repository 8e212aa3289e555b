package app.ui;

/**
 * Captures every argument of GpsPermissionPrompt so it can be drawn later. The field order matches
 * the call order, so reorder both together.
 */
public final class ComposeAction implements we.e_2 {
    public final boolean enabled;
    public final String title;
    public final boolean highlighted;
    public final we.c_2 onChange;
    public final we.a_2 onPrimary;
    public final we.a_2 onSecondary;
    public final we.a_2 onDismiss;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final String description;
    public final we.c_2 onSelect;
    public final we.c_2 onLongPress;
    public final we.a_2 onAction;

    public ComposeAction(boolean enabled, String title, boolean highlighted, we.c_2 onChange, we.a_2 onPrimary, we.a_2 onSecondary, we.a_2 onDismiss, String subtitle, String hint, String label, String description, we.c_2 onSelect, we.c_2 onLongPress, we.a_2 onAction, int n) {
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
        final z0.f0_2 composer = (z0.f0_2) composerObj;
        ((Integer) changed).intValue();
        // J always receives 1 here, whatever changed holds.
        final int changedFlags = z0.p_2.J(1);
        ComposeStatusUi.GpsPermissionPrompt(enabled, title, highlighted, onChange, onPrimary, onSecondary, onDismiss, subtitle, hint, label, description, onSelect, onLongPress, onAction, composer, changedFlags);
        return ie.a0_2.a;
    }
}
