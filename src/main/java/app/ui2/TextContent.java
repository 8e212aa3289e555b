/*
 * Replays DirectoryScreenKt.RequiredLabel with the stored text and enabled flag, using the
 * Composer passed to invoke.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class TextContent implements Function2 {
    public final String text;
    public final boolean enabled;
    public final int changed;
    public final int changedMask;

    /**
     * The constructor takes the two flag ints first, while RequiredLabel receives them after text,
     * enabled and the Composer.
     */
    public TextContent(int changed, int changedMask, String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int i = p_2.J(this.changed | 1);
        DirectoryScreenKt.RequiredLabel(text, enabled, composer, i, changedMask);
        return app.common.Unit.INSTANCE;
    }
}
