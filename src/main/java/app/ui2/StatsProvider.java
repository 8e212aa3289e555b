package app.ui2;

import java.util.List;

public final class StatsProvider implements we.a_2 {
    public final int mode;
    public final y.t_2 source;

    public StatsProvider(y.t_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The result type depends on mode: mode 0 yields a Boolean, and every other mode yields an
        // Integer.
        int count;
        switch (mode) {
            case 0:
                return source.e.b.f() > 0 || source.e.c.f() > 520;
            case 1:
                // Modes 1 and 2 are identical. A null from x0 gives 0 rather than a
                // NullPointerException on .a.
                y.m_2 countedItem = (y.m_2) je.m_2.x0((List) source.h().k);
                return countedItem != null ? countedItem.a : 0;
            case 2:
                y.m_2 countedItem1 = (y.m_2) je.m_2.x0((List) source.h().k);
                return countedItem1 != null ? countedItem1.a : 0;
            case 3:
                count = source.e.b.f();
                break;
            default:
                count = source.h().n;
                break;
        }
        return Integer.valueOf(count);
    }
}
