/*
 * Caches a value computed on first request, using compare-and-set on b so concurrent callers
 * settle on one published result; under contention the initializer may run more than once, but
 * only the first stored value is kept.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy, Serializable {
    // Bound to the field "b" by name, so that field must keep its name.
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile Function0 initializer;
    public volatile Object b;

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (obj != uninitializedValue) {
            return obj;
        }
        Function0 function0 = this.initializer;
        if (function0 != null) {
            Object newValue = function0.invoke();
            // Retries only while b still holds the marker; if another thread stored first,
            // newValue is discarded and b is returned.
            do {
                if (VALUE_UPDATER.compareAndSet(this, uninitializedValue, newValue)) {
                    initializer = null;
                    return newValue;
                }
            } while (VALUE_UPDATER.get(this) == uninitializedValue);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        // Reads b directly, so printing never triggers the computation.
        return this.b != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
