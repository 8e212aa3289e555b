/*
 * State for a suspended loadChoice call, keeping a saved repository reference and the progress
 * label; invokeSuspend records the resumption result, flags label with its sign bit and re-enters
 * loadChoice, passing itself.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class C4JContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public LocationRepository savedRepository;
    public final LocationRepository repository;

    public C4JContinuation(LocationRepository locationRepository, Continuation continuation) {
        super(continuation);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadChoice(this);
    }
}
