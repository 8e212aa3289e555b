/*
 * Saves the latitude and longitude of a suspended resolveAddress call with its label; when
 * resumed, invokeSuspend stores the result, sets label's sign bit and calls resolveAddress again
 * with this continuation.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class C4KContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public double latitude;
    public double longitude;
    public final LocationRepository repository;

    public C4KContinuation(LocationRepository locationRepository, Continuation continuation) {
        super(continuation);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveAddress(0.0d, 0.0d, this);
    }
}
