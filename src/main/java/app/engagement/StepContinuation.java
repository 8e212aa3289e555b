/*
 * Saved state for suspended runs of SuspendDispatcher.setFavorite, keeping only the resume result
 * and the label.
 */
package app.engagement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public StepContinuation(SuspendDispatcher suspendDispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption; setFavorite is re-entered with this object,
        // which carries the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setFavorite(null, this);
    }
}
