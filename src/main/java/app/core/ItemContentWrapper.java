package app.core;

public final class ItemContentWrapper implements we.e_2 {

    public final we.a_2 content;
    public final p1.q_2 modifier;
    public final PrefetchState state;
    public final GetBoostRequestsContinuation provider;

    /**
     * n4 is not stored; only the four values passed on to itemsLayout are kept.
     */
    public ItemContentWrapper(final we.a_2 a, final p1.q_2 b, final PrefetchState c, final GetBoostRequestsContinuation d, final int n4) {
        this.content = a;
        this.modifier = b;
        this.state = c;
        this.provider = d;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final z0.f0_2 composer = (z0.f0_2) obj;
        ((Integer) obj2).getClass();
        final int i = z0.p_2.J(1);
        ProfileViewModel.itemsLayout(this.content, this.modifier, this.state, this.provider, composer, i);
        return ie.a0_2.a;
    }
}
