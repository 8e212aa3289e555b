/*
 * Scroll-derived value from a LazyListState, chosen by mode. Mode 0 returns a Boolean and the
 * others an Integer, so callers must cast to match the mode they built.
 */
package app.ui2;

import java.util.List;

public final class StatsProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final androidx.compose.foundation.lazy.LazyListState source;

    public StatsProvider(androidx.compose.foundation.lazy.LazyListState source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int count;
        switch (mode) {
            case 0:
                // True once the list has moved past its first item or scrolled more than 520 px
                // into it. For example, index 0 with offset 600 gives true, and index 0 with
                // offset 520 gives false.
                return source.getFirstVisibleItemIndex() > 0 || source.getFirstVisibleItemScrollOffset() > 520;
            case 1:
                androidx.compose.foundation.lazy.LazyListItemInfo countedItem = (androidx.compose.foundation.lazy.LazyListItemInfo) je.m_2.x0((List) source.getLayoutInfo().getVisibleItemsInfo());
                // Index of the element that je.m_2.x0 returns from the visible items, or 0 when it
                // returns null.
                return countedItem != null ? countedItem.getIndex() : 0;
            case 2:
                androidx.compose.foundation.lazy.LazyListItemInfo countedItem1 = (androidx.compose.foundation.lazy.LazyListItemInfo) je.m_2.x0((List) source.getLayoutInfo().getVisibleItemsInfo());
                return countedItem1 != null ? countedItem1.getIndex() : 0;
            case 3:
                count = source.getFirstVisibleItemIndex();
                break;
            default:
                // Total number of items known to the layout, visible or not.
                count = source.getLayoutInfo().getTotalItemsCount();
                break;
        }
        return Integer.valueOf(count);
    }
}
