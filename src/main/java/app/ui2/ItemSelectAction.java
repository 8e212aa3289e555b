/*
 * Holds a list and a Function1 and hands them, with a Composer, to one of three DirectoryScreenKt
 * composables picked by $r8$classId. Ids 0 and 1 use ItemList2, ids 2 and 3 use ItemList, and any
 * other id uses PaidAdPager.
 */
package app.ui2;

import app.common.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class ItemSelectAction implements Function2 {
    public final int $r8$classId;
    public final Function1 $onSelect;
    public final List $photoUris;

    /**
     * The third argument, int i, is not stored. Only i2 affects behavior, by picking the branch.
     */
    public ItemSelectAction(List list, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.$photoUris = list;
        this.$onSelect = function1;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ = p_2.J(1);
                DirectoryScreenKt.ItemList2(this.$photoUris, this.$onSelect, composer, iJ);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ2 = p_2.J(1);
                DirectoryScreenKt.ItemList2(this.$photoUris, this.$onSelect, composer2, iJ2);
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ3 = p_2.J(1);
                // Ids 2 and 3 behave the same, just as ids 0 and 1 do.
                DirectoryScreenKt.ItemList(this.$photoUris, this.$onSelect, composer3, iJ3);
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ4 = p_2.J(1);
                DirectoryScreenKt.ItemList(this.$photoUris, this.$onSelect, composer4, iJ4);
                return Unit.a;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ5 = p_2.J(1);
                // Any id outside 0 to 3 lands here, including negative ids.
                DirectoryScreenKt.PaidAdPager(this.$photoUris, this.$onSelect, composer5, iJ5);
                return Unit.a;
        }
    }
}
