/*
 * Holds a GardeRow, a Context, a query String and a result callback, and renders them through
 * PharmacyUiKt. Id 0 shows them as a result row and any other id as a result item.
 */
package app.ui2;

import android.content.Context;
import app.profile.GardeRow;
import app.common.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class QueryLaunchAction implements Function2 {
    public final Context $context;
    public final int $r8$classId;
    public final Function1 $onResult;
    public final String $query;
    public final GardeRow $repository;

    /**
     * The int i is not stored. Only i2 picks the branch.
     */
    public QueryLaunchAction(GardeRow gardeRow, Context context, String str, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.$repository = gardeRow;
        this.$context = context;
        this.$query = str;
        this.$onResult = function1;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Both branches only cast and null-check the Integer, then pass p_2.J(1) as the
                // flag.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ = p_2.J(1);
                PharmacyUiKt.showResultRow(this.$repository, this.$context, this.$query, this.$onResult, composer, iJ);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ2 = p_2.J(1);
                PharmacyUiKt.showResultItem(this.$repository, this.$context, this.$query, this.$onResult, composer2, iJ2);
                return Unit.a;
        }
    }
}
