/*
 * A continuation that records a coroutine's outcome in result and clears continuation when
 * resumed, so callers can poll those fields; its empty context attaches no dispatcher.
 */
package app.common;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ResumeWaiter implements Continuation {
    public Object result;
    public Continuation continuation;
    public Function3 job;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
