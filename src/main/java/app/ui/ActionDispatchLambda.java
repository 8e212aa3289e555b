/*
 * Picks one of three composable screens and runs it through a single two-argument function object.
 * invoke casts the first argument to a Composer and uses the kind fixed at construction to call
 * MenuContent, ProfileScreens or CardContent's Content with the captured modifier and onBack. It
 * then returns the same Unit value as the other lambdas.
 */
package app.ui;

import app.ui2.ProfileScreens;
import widgets.CardContent;

public final class ActionDispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.runtime.internal.ComposableLambda $onBack;

    public ActionDispatchLambda(androidx.compose.ui.Modifier $modifier, androidx.compose.runtime.internal.ComposableLambda $onBack, int flags, int kind) {
        this.kind = kind;
        this.$modifier = $modifier;
        this.$onBack = $onBack;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        switch (kind) {
            case 0:
                {
                    // The incoming $changed is never read; every branch instead passes the screen
                    // its own value from z0.p_2.J.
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
            // Any kind other than 0 or 1, negative values included, lands here, so CardContent is
            // the fallback screen.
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
