/*
 * Holds the arguments for one PharmacyUiKt.showDistanceLabel call and repeats that call each time
 * Compose invokes it with a Composer. The Integer argument is unboxed but not used. The stored
 * flags go through z0.p_2.J with the lowest bit set.
 */
package app.ui2;

public final class ForwardingLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int style;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * Parameters come in a different order from the fields, with style and changed first, so
     * callers must follow this signature rather than the field list.
     */
    public ForwardingLambda(int style, int changed, String text, kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).intValue();
        PharmacyUiKt.showDistanceLabel(text, style, enabled, onClick, p0, z0.p_2.J(changed | 0x00000001));
        return ie.a0_2.a;
    }
}
