package app.events;

import app.common.a0_2;

import lf.o0_2;
import lf.p0_2;

import me.c_2;

public final class EventStream {
    /**
     * With DROP_OLDEST, a full buffer discards the oldest record instead of holding up emitters.
     */
    public final o0_2 events = p0_2.a(16, 1, kf.a_2.DROP_OLDEST);

    public final Object emit(ErrorRecord errorRecord, c_2 continuation) {
        Object emit = this.events.f(errorRecord, continuation);
        // Passes the suspension marker through so the caller suspends. Otherwise it returns
        // a0_2.a.
        return emit == ne.a_2.COROUTINE_SUSPENDED ? emit : a0_2.a;
    }

    public final void tryEmit(ErrorRecord errorRecord) {
        this.events.r(errorRecord);
    }
}
