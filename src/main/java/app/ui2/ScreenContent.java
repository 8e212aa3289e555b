/*
 * Captures every argument of OfferFormScreenKt.renderTextInputField, so the same text input field
 * can be composed again later from only a composer. invoke checks only that the incoming change
 * bits are an Integer, and replays the stored values on every call.
 */
package app.ui2;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 content;
    public final String hint;
    public final int maxLines;
    public final int minLines;
    public final boolean singleLine;
    public final int startPadding;
    public final String subtitle;
    public final String title;

    public ScreenContent(String title, String subtitle, kotlin.jvm.functions.Function1 content, String hint, boolean enabled, int minLines, int maxLines, boolean singleLine, int startPadding, int changed, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.hint = hint;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.startPadding = startPadding;
        // The change bits of the original call. invoke sets bit 0 on them before passing them
        // through z0.p_2.J, so a stored 6 is sent as 7.
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null changedArg makes the getClass check throw NullPointerException, and a non-Integer
        // value fails the cast.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        OfferFormScreenKt.renderTextInputField(this.title, this.subtitle, this.content, this.hint, this.enabled, this.minLines, this.maxLines, this.singleLine, this.startPadding, composer, z0.p_2.J(this.changed | 1), this.flags);
        return ie.a0_2.a;
    }
}
