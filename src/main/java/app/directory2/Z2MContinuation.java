/*
 * Stores two saved texts and the label of a suspended searchProfiles call; on resumption
 * invokeSuspend records the result, sets label's sign bit and calls searchProfiles again with this
 * object as continuation.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Z2MContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoostAdminRepository repository;
    public String firstText;
    public String secondText;

    public Z2MContinuation(BoostAdminRepository boostAdminRepository, Continuation continuation) {
        super(continuation);
        this.repository = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchProfiles(null, this);
    }
}
