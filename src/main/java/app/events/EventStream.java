/*
 * Publishes ErrorRecord values to a shared flow built by p0_2.a with 16, 1 and DROP_OLDEST
 * overflow; emit passes COROUTINE_SUSPENDED through and otherwise returns a0_2.a, while tryEmit
 * offers without suspending.
 */
package app.events;

import ie.a0_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import lf.p0_2;

import kotlin.coroutines.Continuation;

public final class EventStream {
    public final MutableSharedFlow events = p0_2.a(16, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public final Object emit(ErrorRecord errorRecord, Continuation continuation) {
        Object emit = this.events.emit(errorRecord, continuation);
        return emit == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? emit : a0_2.a;
    }

    public final void tryEmit(ErrorRecord errorRecord) {
        this.events.tryEmit(errorRecord);
    }
}
