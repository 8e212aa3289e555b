package app.ui2;

public final class GroupLambda implements we.e_2 {
    public final String tag;
    public final int first;
    public final int second;
    public final we.a_2 onFirst;
    public final we.a_2 onSecond;
    public final int changed;

    public GroupLambda(String tag, int first, int second, we.a_2 onFirst, we.a_2 onSecond, int changed) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
    }

    /**
     * Re-invokes showResultCount with the captured values. J receives changed with the low bit
     * set, so 0 becomes 1. A null Integer throws on unboxing.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        z0.f0_2 composer = (z0.f0_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = z0.p_2.J(this.changed | 1);
        AccountScreensKt.showResultCount(this.tag, this.first, this.second, this.onFirst, this.onSecond, composer, updatedFlags);
        return ie.a0_2.a;
    }
}
