/*
 * Wraps one Availability value so that invoking it with a Composer draws that value through
 * PharmacyUiKt.showOpeningStatus. Mode 0 and every other mode make the same call, so the output
 * does not depend on mode.
 */
package app.ui2;

import app.engagement.Availability;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRenderer implements Function2 {
    public final int mode;
    public final Availability item;

    public ItemRenderer(Availability item, int mask, int mode) {
        this.mode = mode;
        this.item = item;
    }

    public final Object invoke(Object a, Object b) {
        int mode = this.mode;

        // The first invoke argument must be a Composer; any other type throws ClassCastException
        // at this cast.
        androidx.compose.runtime.Composer composer =
                (androidx.compose.runtime.Composer) a;

        switch (mode) {
            case 0: {
                // The value computed from 1 is passed as showOpeningStatus' last argument, exactly
                // as in the default branch.
                int updatedFlags =
                        z0.p_2.J(1);

                PharmacyUiKt.showOpeningStatus(
                        item,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }

            default: {
                int updatedFlags =
                        z0.p_2.J(1);

                PharmacyUiKt.showOpeningStatus(
                        item,
                        composer,
                        updatedFlags
                );

                return Unit.INSTANCE;
            }
        }
    }
}
