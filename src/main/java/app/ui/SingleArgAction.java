package app.ui;

import app.ui2.AccountScreensKt;

/**
 * Draws a shimmer for a modifier. Kind 0 uses the profile card shimmer, and any other kind uses
 * the loading shimmer.
 */
public final class SingleArgAction implements we.e_2 {
    public final int kind;
    public final p1.q_2 state;

    public SingleArgAction(p1.q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        z0.f0_2 composer = (z0.f0_2) composerObj;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                p1.q_2 modifier = this.state;
                int changedFlags = z0.p_2.J(1);
                ComposeStatusUi.ProfileCardShimmer(modifier, composer, changedFlags);
                break;
            }
            default: {
                p1.q_2 state = this.state;
                int changedFlags = z0.p_2.J(1);
                AccountScreensKt.LoadingShimmer(state, composer, changedFlags);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
