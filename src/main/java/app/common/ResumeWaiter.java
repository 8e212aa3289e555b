package app.common;

import coroutines.Continuation;
import coroutines.EmptyCoroutineContext;
import coroutines.SuspendFunction2Continuation;
import functions.SuspendBlock;

public final class ResumeWaiter implements Continuation {
    public Object result;
    public Continuation continuation;
    public SuspendBlock job;

    @Override
    public final SuspendFunction2Continuation getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Clears continuation before storing the result, so after resumption continuation is null and
     * result holds the resumed value.
     */
    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
