package app.core;

/**
 * Stateless shared instance whose markAsUrgent and cancel do nothing.
 */
public final class NoOpCancellable implements androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle {

    public static final NoOpCancellable INSTANCE;

    @Override
    public final void markAsUrgent() {
    }

    @Override
    public final void cancel() {
    }

    static {
        INSTANCE = new NoOpCancellable();
    }
}
