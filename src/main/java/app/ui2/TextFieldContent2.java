/*
 * Captures fifteen arguments plus an int of change flags for one DirectoryScreenKt.ProfileHeader
 * call, and repeats that call each time Compose invokes this function with a Composer. All fields
 * are final and set only in the constructor. The boxed Integer passed as the second argument is
 * unboxed and otherwise ignored.
 */
package app.ui2;

public final class TextFieldContent2 implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean singleLine;
    public final String prefix;
    public final String suffix;
    public final int minLines;
    public final boolean isError;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 leadingContent;
    public final kotlin.jvm.functions.Function0 trailingContent;
    public final kotlin.jvm.functions.Function0 supportingContent;
    public final kotlin.jvm.functions.Function0 interactionContent;
    /**
     * Unlike the other fields, this one is private and is read only in invoke.
     */
    private final int changed;

    /**
     * Parameters follow the field order exactly. Many of them share a type, for example six
     * Strings and four Function0 values, so swapping two of them would still compile but pass the
     * wrong values to ProfileHeader.
     */
    public TextFieldContent2(String title, String subtitle, String hint, boolean singleLine, String prefix, String suffix, int minLines, boolean isError, boolean enabled, boolean readOnly, boolean visible, kotlin.jvm.functions.Function0 leadingContent, kotlin.jvm.functions.Function0 trailingContent, kotlin.jvm.functions.Function0 supportingContent, kotlin.jvm.functions.Function0 interactionContent, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.singleLine = singleLine;
        this.prefix = prefix;
        this.suffix = suffix;
        this.minLines = minLines;
        this.isError = isError;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.interactionContent = interactionContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument that is not a Composer throws ClassCastException here, before the
        // header is called.
        androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).intValue();
        // Arguments follow field order. The last one is built from the stored changed flags with
        // bit 1 set, never from the caller's second argument.
        DirectoryScreenKt.ProfileHeader(title, subtitle, this.hint, singleLine, prefix, suffix, minLines, isError, enabled, readOnly, visible, leadingContent, trailingContent, supportingContent, interactionContent, p0, z0.p_2.J(this.changed | 0x00000001));
        return ie.a0_2.a;
    }
}
