/*
 * Holds the progress label of a suspended isGeopointSheetDismissed call; on resumption
 * invokeSuspend stores the result, sets label's sign bit and calls isGeopointSheetDismissed again
 * with this object as continuation.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class C4HContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LocationRepository repository;

    public C4HContinuation(LocationRepository locationRepository, Continuation continuation) {
        super(continuation);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.isGeopointSheetDismissed(this);
    }
}
