/*
 * Composable content that draws a text label in a given color, either directly or through a
 * payment or statistics helper chosen by kind. invoke receives the composer and the change bits.
 * Kind 0 checks its own skip condition, while the other kinds pass fixed change bits from z0.p_2.J
 * to their helper.
 */
package app.ui2;

import app.theme.AppTypography;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final long color;
    public final String text;

    /**
     * Only kind, color and text are kept; the first int is not stored.
     */
    public LabelContent(int unused, int kind, long color, String text) {
        this.kind = kind;
        this.color = color;
        this.text = text;
    }

    /**
     * Builds the kind 0 label.
     */
    public LabelContent(String text, long color) {
        this.kind = 0;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String text = this.text;
        long color = this.color;
        // Every branch returns this same kotlin.Unit value.
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Skips only when the two low change bits equal 2 (bit 0 clear, bit 1 set) and
                    // the composer allows skipping. For example, changed = 2 while skipping calls
                    // skipToGroupEnd, while changed = 3 redraws.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        long fontSize = kg.u_2.p(14.5);
                        androidx.compose.material3.Typography typography = AppTypography.typography;
                        // Passes the text, color and size to w0.n8_2.b with a null modifier.
                        w0.n8_2.b(this.text, null, this.color, fontSize, null, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                24576, 0, 261994);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kinds 1 and 2 behave identically, calling showPendingPayment with the color and
            // text. The caller's change bits are only type-checked, and z0.p_2.J(1) is passed in
            // their place.
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PaymentScreens.showPendingPayment(z0.p_2.J(1), color, text, composer);
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PaymentScreens.showPendingPayment(z0.p_2.J(1), color, text, composer);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Any other kind goes to StatsScreenKt.showSectionValue, passing z0.p_2.J(55)
                    // instead of J(1).
                    StatsScreenKt.showSectionValue(z0.p_2.J(55), color, text, composer);
                    return unit;
                }
        }
    }
}
