/*
 * Defers one of two shimmer composables over a single Modifier. Kind 0 renders
 * ComposeStatusUi.ProfileCardShimmer, and any other kind renders ProfileSectionsKt.LoadingShimmer.
 */
package app.ui;

import app.ui2.AccountScreensKt;

public final class SingleArgAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier state;

    public SingleArgAction(androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        // The casts run before the switch, so every kind needs a Composer and a non-null Integer
        // changed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = this.state;
                // Both branches pass z0.p_2.J(1) as flags, whatever the value of changed.
                int changedFlags = z0.p_2.J(1);
                ComposeStatusUi.ProfileCardShimmer(modifier, composer, changedFlags);
                break;
            }
            default: {
                androidx.compose.ui.Modifier state = this.state;
                int changedFlags = z0.p_2.J(1);
                app.ui2.ProfileSectionsKt.LoadingShimmer(state, composer, changedFlags);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
