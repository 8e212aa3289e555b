/*
 * Keeps a suspended fetchReports call's label and result; when resumed, invokeSuspend records the
 * result, sets label's sign bit and calls fetchReports on the repository again with this
 * continuation.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Z2LContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoostAdminRepository repository;

    public Z2LContinuation(BoostAdminRepository boostAdminRepository, Continuation continuation) {
        super(continuation);
        this.repository = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchReports(this);
    }
}
