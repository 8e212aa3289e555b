package app.core;

/**
 * Stateless shared instance whose expedite and cancel do nothing.
 */
public final class NoOpCancellable implements CancellableHandle {

    public static final NoOpCancellable INSTANCE;

    @Override
    public final void expedite() {
    }

    @Override
    public final void cancel() {
    }

    static {
        INSTANCE = new NoOpCancellable();
    }
}
