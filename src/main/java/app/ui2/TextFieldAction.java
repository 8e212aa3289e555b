/*
 * Captures every argument of DirectoryScreenKt.LabeledActionButton so the call can be replayed
 * with just a composer. invoke casts its first argument to a Composer, ignores the second, and
 * forwards the stored values in order. changedFlags is passed through z0.p_2.J after bit 0 is set,
 * and defaultFlags is passed unchanged.
 */
package app.ui2;

public final class TextFieldAction implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final String helper;
    /**
     * A FocusRequester despite the name; it fills the fourth parameter of LabeledActionButton.
     */
    public final androidx.compose.ui.focus.FocusRequester style;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int leadingValue;
    public final int trailingValue;
    /**
     * onClick and onValueChange are forwarded side by side in this order; swapping them would not
     * compile, because one takes no argument and the other takes one.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldAction(String label, String value, String helper, androidx.compose.ui.focus.FocusRequester style, androidx.compose.ui.graphics.vector.ImageVector icon, int leadingValue,
            int trailingValue, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, int changedFlags,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Bit 0 is set on the stored change flags every time, so repeated replays pass the same
        // value.
        int flags = z0.p_2.J(changedFlags | 1);
        DirectoryScreenKt.LabeledActionButton(label, value, helper, style, icon, leadingValue, trailingValue, onClick,
                onValueChange, modifier, composer, flags, defaultFlags);
        return ie.a0_2.a;
    }
}
