/*
 * Reads a list element by index and discards it. Both ids behave the same.
 */
package app.ui2;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    public final int $r8$classId;
    public final Object $items;

    public ListIndexAction(int i, List list) {
        this.$r8$classId = i;
        this.$items = list;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((List) this.$items).get(((Number) obj).intValue());
                return null;
            default:
                ((List) this.$items).get(((Number) obj).intValue());
                return null;
        }
    }
}
