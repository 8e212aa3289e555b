/*
 * Captures a title, two flags and two ints so that OfferFormScreenKt.renderFieldLabel can be
 * called again later with the same values and whatever composer invoke receives.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;

public final class LabeledFieldContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final boolean loading;
    public final int widthDp;
    public final int heightDp;

    public LabeledFieldContent(String title, boolean enabled, boolean loading, int widthDp, int heightDp) {
        this.title = title;
        this.enabled = enabled;
        this.loading = loading;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        Composer $composer = (Composer) first;
        ((Integer) second).getClass();
        // widthDp is ORed with 1 before updateChangedFlags and passed as the changed argument,
        // while heightDp goes through unchanged as the last argument; the Integer argument is only
        // type-checked.
        OfferFormScreenKt.renderFieldLabel(this.title, this.enabled, this.loading, $composer, Updater.updateChangedFlags(this.widthDp | 1), this.heightDp);
        return Unit.INSTANCE;
    }
}
