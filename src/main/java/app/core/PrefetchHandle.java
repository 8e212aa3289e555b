/*
 * Effect body that connects a PrefetchState to the layout. On each run it builds a
 * PrefetchHandleProvider from the captured factory, subcompose state and scheduler, stores it in
 * the shared state.handleProvider field, and returns a PrefetchDisposer for that state.
 * PrefetchContent creates a new instance whenever any of its four inputs changes.
 */
package app.core;

public final class PrefetchHandle implements kotlin.jvm.functions.Function1 {

    public final PrefetchState prefetchState;
    public final ItemContentFactory itemContentFactory;
    public final androidx.compose.ui.layout.SubcomposeLayoutState subcomposeState;
    public final PrefetchScheduler scheduler;

    public PrefetchHandle(final PrefetchState prefetchState, final ItemContentFactory itemContentFactory, final androidx.compose.ui.layout.SubcomposeLayoutState subcomposeState, final PrefetchScheduler scheduler) {
        this.prefetchState = prefetchState;
        this.itemContentFactory = itemContentFactory;
        this.subcomposeState = subcomposeState;
        this.scheduler = scheduler;
    }

    @Override
    public final Object invoke(final Object obj) {
        final androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) obj;
        final PrefetchHandleProvider provider = new PrefetchHandleProvider(this.itemContentFactory, this.subcomposeState, this.scheduler);
        final PrefetchState state = this.prefetchState;
        // Overwrites any provider set by an earlier run, so the state holds only the newest one.
        state.handleProvider = provider;
        return new PrefetchDisposer(state, 1);
    }
}
