/*
 * Holds an image vector, two long values, a title and a Function0. When called with a Composer it
 * renders them through PharmacyUiKt.showDistanceHint.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class DateRangeAction implements Function2 {
    public final long $end;
    public final Function0 $onConfirm;
    public final long $start;
    public final String $title;
    public final ImageVector $vector;

    /**
     * The leading int i is not stored.
     */
    public DateRangeAction(int i, long j, long j2, ImageVector imageVector, String str, Function0 function0) {
        this.$vector = imageVector;
        this.$start = j;
        this.$end = j2;
        this.$title = str;
        this.$onConfirm = function0;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked, and p_2.J(28081) is what goes in as the first
        // argument.
        int iJ = p_2.J(28081);
        ImageVector imageVector = this.$vector;
        long j = this.$start;
        long j2 = this.$end;
        String str = this.$title;
        Function0 function0 = this.$onConfirm;
        // The arguments are passed in a different order than the fields are declared: the flag
        // first, then start and end, then the vector, title and callback, and the composer last.
        PharmacyUiKt.showDistanceHint(iJ, j, j2, imageVector, str, function0, composer);
        return Unit.a;
    }
}
