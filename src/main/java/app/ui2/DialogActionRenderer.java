/*
 * Compose content lambda that, given a Composer as its first argument, draws one of three
 * ProfileScreens cards for the same AdminUiState and DashboardViewModel2. Mode 0 shows the admin
 * card, 1 the hero card and any other mode the status card, and every branch returns Unit.
 */
package app.ui2;

import app.profile.AdminUiState;
import app.profile.DashboardViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogActionRenderer implements Function2 {
    /**
     * Fixed per instance; any value other than 0 and 1 selects the status card in the default
     * branch.
     */
    public final int mode;
    public final AdminUiState model;
    public final DashboardViewModel2 state;

    public DialogActionRenderer(AdminUiState model, DashboardViewModel2 state, int mask, int mode) {
        this.mode = mode;
        this.model = model;
        this.state = state;
    }

    public final Object invoke(Object a, Object b) {
        int mode = this.mode;

        // The first invoke argument must be a Composer, or this cast throws ClassCastException
        // before any card is drawn.
        androidx.compose.runtime.Composer composer =
                (androidx.compose.runtime.Composer) a;

        switch (mode) {
            case 0: {
                // The value computed from 1 is passed as the last argument of the card call, the
                // same way in all three branches.
                int updatedFlags =
                        z0.p_2.J(1);

                ProfileScreens.showAdminCard(
                        model,
                        state,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            case 1: {
                int updatedFlags =
                        z0.p_2.J(1);

                ProfileScreens.showHeroCard(
                        model,
                        state,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            default: {
                int updatedFlags =
                        z0.p_2.J(1);

                ProfileScreens.showStatusCard(
                        model,
                        state,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }
        }
    }
}
