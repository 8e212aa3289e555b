/*
 * Re-runs one of two DirectoryScreenKt composables with a stored AccountSettingsState and stored
 * flags, using the Composer handed to invoke; kind 0 runs SecurityOptions and any other value runs
 * AuthContent.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final AccountSettingsState state;
    public final int flags;

    public ComposableWrapper(AccountSettingsState state, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is only unboxed and its value is ignored, so a null or non-Integer
        // argument throws while a valid one has no effect.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    // Each branch sets the lowest bit of the stored flags before passing them
                    // through p_2.J; the final field itself is never altered, so repeated calls
                    // start from the same value.
                    int changed = p_2.J(flags | 1);
                    DirectoryScreenKt.SecurityOptions(state, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = p_2.J(flags | 1);
                    DirectoryScreenKt.AuthContent(state, composer, changed);
                    break;
                }
            default:
                {
                    int changed = p_2.J(flags | 1);
                    DirectoryScreenKt.AuthContent(state, composer, changed);
                    break;
                }
        }
        return app.common.Unit.INSTANCE;
    }
}
