/*
 * Carries the suspended state of CollectorAdapter.emit. On resumption invokeSuspend stores the
 * delivered value in result, marks label with its sign bit and re-enters emit with a null value
 * and this object.
 */
package app.profile;

import app.data.CollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RankContinuation extends ContinuationImpl {

    public Object result;

    public final CollectorAdapter flow;
    public int label;

    public RankContinuation(CollectorAdapter collectorAdapter, Continuation continuation) {
        super(continuation);
        this.flow = collectorAdapter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
