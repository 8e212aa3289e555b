/*
 * Recomposition lambda that calls ComposeStatusUi.LocationCard again with the twelve values
 * captured at construction: enabled, title, hint, two Function0 values, a Modifier, four longs and
 * two int flag words.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
    public final androidx.compose.ui.Modifier textStyle;
    public final Function0 leading;
    public final String hint;
    public final Function0 trailing;
    public final String title;
    public final int defaults;
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final long paddingBottom;
    public final int changed;
    public final boolean enabled;

    /**
     * Parameter order differs from the field declaration order; each argument is stored under its
     * own name, and invoke passes them to LocationCard in constructor order.
     */
    public FormFieldContent(boolean enabled, String title, String hint, Function0 leading, Function0 trailing, androidx.compose.ui.Modifier textStyle, long paddingStart, long paddingTop, long paddingEnd, long paddingBottom, int changed, int defaults) {
        this.enabled = enabled;
        this.title = title;
        this.hint = hint;
        this.leading = leading;
        this.trailing = trailing;
        this.textStyle = textStyle;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedValue = this.changed;
        long start = this.paddingStart;
        long top = this.paddingTop;
        long end = this.paddingEnd;
        long bottom = this.paddingBottom;
        // The stored changed value has its lowest bit set before going through z0.p_2.J, while
        // defaults is passed on as it is; for example, a stored 6 becomes 7 before J.
        int changedFlags = z0.p_2.J(changedValue | 1);
        int defaultFlags = this.defaults;
        ComposeStatusUi.LocationCard(this.enabled, this.title, this.hint, this.leading, this.trailing, this.textStyle, start, top, end, bottom, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
