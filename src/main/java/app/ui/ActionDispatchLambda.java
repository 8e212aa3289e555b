package app.ui;

import app.ui2.ProfileScreens;
import widgets.CardContent;

/**
 * Draws one of three screens with the same modifier and back handler. kind 0 gives the menu, 1
 * gives ProfileScreens, and any other value gives CardContent.
 */
public final class ActionDispatchLambda implements we.e_2 {
    public final int kind;
    public final p1.q_2 $modifier;
    public final j1.f_2 $onBack;

    /**
     * flags is accepted but not stored.
     */
    public ActionDispatchLambda(p1.q_2 $modifier, j1.f_2 $onBack, int flags, int kind) {
        this.kind = kind;
        this.$modifier = $modifier;
        this.$onBack = $onBack;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int kind = this.kind;
        z0.f0_2 composer = (z0.f0_2) $composer;
        switch (kind) {
            case 0:
                {
                    int changed = z0.p_2.J(55);
                    MenuContent.Content(this.$modifier, this.$onBack, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = z0.p_2.J(49);
                    ProfileScreens.Content(this.$modifier, this.$onBack, composer, changed);
                    break;
                }
            default:
                {
                    int changed = z0.p_2.J(49);
                    CardContent.Content(this.$modifier, this.$onBack, composer, changed);
                    break;
                }
        }
        return ie.a0_2.a;
    }
}
