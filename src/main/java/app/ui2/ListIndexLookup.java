/*
 * Index callback in which every branch does the same thing. It converts the argument to an int,
 * calls items.get with it, drops the element and returns null. The mode value therefore does not
 * change the outcome; the only visible effects are the exceptions that the conversion or get can
 * raise.
 */
package app.ui2;

import java.util.List;

public final class ListIndexLookup implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Read only through get, and held by reference.
     */
    public final List items;

    public ListIndexLookup(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexRaw) {
        switch (mode) {
            case 0:
                {
                    int index = ((Number) indexRaw).intValue();
                    // For an index outside 0..size-1, the List contract makes get throw
                    // IndexOutOfBoundsException. A non-Number argument fails the cast before that.
                    items.get(index);
                    break;
                }
            case 1:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
            case 2:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
            case 3:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
            case 4:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
            case 5:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
            case 6:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) indexRaw).intValue();
                    items.get(index);
                    break;
                }
        }
        // Null is returned for every index, valid ones included.
        return null;
    }
}
