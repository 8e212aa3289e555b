/*
 * Holds a HealthPick, an Android Context and a result callback, and renders them through one of
 * three PharmacyUiKt composables picked by $r8$classId. Id 0 shows a sponsored item, id 1 a
 * profile item, and any other id a pharmacy item.
 */
package app.ui2;

import android.content.Context;
import app.engagement.HealthPick;
import app.common.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class LaunchContextAction implements Function2 {
    public final Context $context;
    public final int $r8$classId;
    public final Function1 $onResult;
    public final HealthPick $repository;

    /**
     * The int i is not stored. Only i2 picks the branch.
     */
    public LaunchContextAction(HealthPick healthPick, Context context, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.$repository = healthPick;
        this.$context = context;
        this.$onResult = function1;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast and the null check run before the switch, so any call whose arguments are not a
        // Composer and an Integer fails under every id.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                // Each branch passes the flag from p_2.J(1) instead of the incoming Integer.
                int iJ = p_2.J(1);
                PharmacyUiKt.showSponsoredItem(this.$repository, this.$context, this.$onResult, composer, iJ);
                return Unit.a;
            case 1:
                int iJ2 = p_2.J(1);
                PharmacyUiKt.showProfileItem(this.$repository, this.$context, this.$onResult, composer, iJ2);
                return Unit.a;
            default:
                int iJ3 = p_2.J(1);
                PharmacyUiKt.showPharmacyItem(this.$repository, this.$context, this.$onResult, composer, iJ3);
                return Unit.a;
        }
    }
}
