package app.core;

/**
 * Effect body: each run installs a fresh PrefetchHandleProvider on the state, replacing any
 * earlier one. It returns a PrefetchDisposer for that same state as the cleanup.
 */
public final class PrefetchHandle implements we.c_2 {

    public final PrefetchState prefetchState;
    public final ItemContentFactory itemContentFactory;
    public final n2.p1_2 subcomposeState;
    public final PrefetchScheduler scheduler;

    public PrefetchHandle(final PrefetchState prefetchState, final ItemContentFactory itemContentFactory, final n2.p1_2 subcomposeState, final PrefetchScheduler scheduler) {
        this.prefetchState = prefetchState;
        this.itemContentFactory = itemContentFactory;
        this.subcomposeState = subcomposeState;
        this.scheduler = scheduler;
    }

    @Override
    public final Object invoke(final Object obj) {
        final z0.y_2 effectScope = (z0.y_2) obj;
        final PrefetchHandleProvider provider = new PrefetchHandleProvider(this.itemContentFactory, this.subcomposeState, this.scheduler);
        final PrefetchState state = this.prefetchState;
        state.handleProvider = provider;
        return new PrefetchDisposer(state, 1);
    }
}
