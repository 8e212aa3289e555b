/*
 * Defers one of two Compose calls that take a target plus two long values. Kind 0 draws
 * ProfileComponents.ProfileIcon from an ImageVector; any other kind draws
 * OfferFormScreenKt.renderTag from a String.
 */
package app.ui;

import app.ui2.OfferFormScreenKt;

public final class DelayedCall implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind: an ImageVector for 0 and a String otherwise. A mismatch
     * makes the cast in invoke throw ClassCastException.
     */
    public final Object target;
    public final long startMillis;
    public final long endMillis;

    public DelayedCall(Object target, long startMillis, long endMillis, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.graphics.vector.ImageVector label = (androidx.compose.ui.graphics.vector.ImageVector) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                // Both branches pass z0.p_2.J(433) as flags rather than a value derived from
                // changed. changed is only checked to be a non-null Integer.
                final int changedFlags = z0.p_2.J(433);
                long start = this.startMillis;
                long end = this.endMillis;
                ProfileComponents.ProfileIcon(label, start, end, composer, (int) changedFlags);
                break;
            }
            default: {
                final String profile = (String) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                int changedFlags = z0.p_2.J(433);
                OfferFormScreenKt.renderTag(profile, this.startMillis, this.endMillis, composer, changedFlags);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
