package app.ui2;

/**
 * Holds the arguments for one DirectoryScreenKt.LabeledActionButton call and replays them
 * unchanged each time it is invoked.
 */
public final class TextFieldAction implements we.e_2 {
    public final String label;
    public final String value;
    public final String helper;
    public final u1.t_2 style;
    public final c2.g_2 icon;
    public final int leadingValue;
    public final int trailingValue;
    public final we.a_2 onClick;
    public final we.c_2 onValueChange;
    public final p1.q_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldAction(String label, String value, String helper, u1.t_2 style, c2.g_2 icon, int leadingValue,
            int trailingValue, we.a_2 onClick, we.c_2 onValueChange, p1.q_2 modifier, int changedFlags,
            int defaultFlags) {
        this.label = label;
        this.value = value;
        this.helper = helper;
        this.style = style;
        this.icon = icon;
        this.leadingValue = leadingValue;
        this.trailingValue = trailingValue;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        z0.f0_2 composer = (z0.f0_2) o;
        // The lowest bit is always set before z0.p_2.J, so changedFlags = 6 reaches it as 7.
        // defaultFlags passes through untouched, and o1 is ignored.
        int flags = z0.p_2.J(changedFlags | 1);
        DirectoryScreenKt.LabeledActionButton(label, value, helper, style, icon, leadingValue, trailingValue, onClick,
                onValueChange, modifier, composer, flags, defaultFlags);
        return ie.a0_2.a;
    }
}
