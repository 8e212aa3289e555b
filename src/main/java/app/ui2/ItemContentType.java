/*
 * Takes a numeric position and returns null for every kind and every position. Each branch
 * converts the argument to an int and reads that element from items, discarding it, so the only
 * observable effect of a call is an exception when the argument or the index is invalid.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class ItemContentType implements Function1 {
    /**
     * All twelve branches (0 through 10 and default) run the same code, so this value has no
     * effect on the result.
     */
    public final int kind;
    public final ArrayList items;

    public ItemContentType(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    // intValue truncates a non-integral Number, so 2.7 reads index 2; an argument
                    // that is not a Number fails the cast with ClassCastException.
                    int index = ((Number) o).intValue();
                    // ArrayList.get throws IndexOutOfBoundsException for an index below 0 or at
                    // least items.size(), for example index 3 on a three-element list.
                    items.get(index);
                    break;
                }
            case 1:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 2:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 3:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 4:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 5:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 6:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 7:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 8:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 9:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            case 10:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) o).intValue();
                    items.get(index);
                    break;
                }
        }
        // Reached only when the lookup succeeded; the element read above is not returned.
        return null;
    }
}
