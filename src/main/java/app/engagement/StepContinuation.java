package app.engagement;

import app.suspending.Continuation;

public final class StepContinuation extends Continuation {
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public StepContinuation(SuspendDispatcher suspendDispatcher, app.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setFavorite(null, this);
    }
}
