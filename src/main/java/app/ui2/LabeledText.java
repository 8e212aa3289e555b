/*
 * Holds a text, a style int and two flag ints so that JobScreensKt.JobTag can be called again with
 * them and whatever composer invoke receives.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;

public final class LabeledText implements Function2 {
    public final String text;
    public final int style;
    public final int changedBits;
    public final int flags;

    public LabeledText(String text, int style, int changedBits, int flags) {
        this.text = text;
        this.style = style;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        Composer $composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on in changedBits before updateChangedFlags, so 4 becomes 5, while flags
        // passes straight through as the final argument.
        JobScreensKt.JobTag(this.text, this.style, $composer, Updater.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
