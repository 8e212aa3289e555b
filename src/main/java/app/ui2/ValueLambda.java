/*
 * Content function whose kind is fixed by the constructor used. Kind 0 sends invoke to
 * PharmacyUiKt.showLabelText with a String payload, and kind 1 sends it to
 * AppScreensKt.TintedContainer with a ComposableLambda payload. Both branches pass the stored long
 * and the change flags with the lowest bit set. payload is kept as Object and cast back in each
 * branch.
 */
package app.ui2;

import app.nav3.AppScreensKt;

public final class ValueLambda implements kotlin.jvm.functions.Function2 {
    public final long value;
    public final Object payload;
    public final int changed;
    public final int kind;

    /**
     * The two constructors differ only in parameter order and payload type; this one, with the
     * long first, sets kind 1.
     */
    public ValueLambda(long value, androidx.compose.runtime.internal.ComposableLambda payload, int changed) {
        this.kind = 1;
        this.value = value;
        this.payload = payload;
        this.changed = changed;
    }

    public ValueLambda(String payload, long value, int changed) {
        this.kind = 0;
        this.payload = payload;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).intValue();
                // This callee takes the flags first and the composer last, which differs from the
                // TintedContainer call below.
                PharmacyUiKt.showLabelText(z0.p_2.J(this.changed | 0x00000001), value, (String) this.payload, p0);
                return ie.a0_2.a;
            }
            default: {
                androidx.compose.runtime.Composer p02 = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).intValue();
                AppScreensKt.TintedContainer(value, (androidx.compose.runtime.internal.ComposableLambda) this.payload, p02, z0.p_2.J(this.changed | 0x00000001));
                return ie.a0_2.a;
            }
        }
    }
}
