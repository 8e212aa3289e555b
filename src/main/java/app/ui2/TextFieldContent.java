/*
 * Replays DirectoryScreenKt.ActionButton with the stored text, enabled, readOnly and onClick
 * values, using the Composer passed to invoke.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;
    public final int changed;
    public final int changedMask;

    public TextFieldContent(String text, boolean enabled, boolean readOnly, Function0 onClick, int changed, int changedMask) {
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Only the stored changed flags get their lowest bit set before p_2.J; changedMask is
        // forwarded as stored, and the Integer argument is only checked for type and null.
        int i = p_2.J(changed | 1);
        DirectoryScreenKt.ActionButton(text, enabled, readOnly, onClick, composer, i, changedMask);
        return app.common.Unit.INSTANCE;
    }
}
