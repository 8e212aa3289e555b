/*
 * Keeps a suspended loadStats call's saved count, two flags, item list, date and progress label;
 * when resumed, invokeSuspend stores the result, sets label's sign bit and re-enters loadStats
 * with this continuation so it continues from its saved state.
 */
package app.directory2;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Z2OContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public boolean firstFlag;
    public boolean secondFlag;
    public List items;
    public int label;
    public final BoostAdminRepository repository;
    public Date date;

    public Z2OContinuation(BoostAdminRepository boostAdminRepository, Continuation continuation) {
        super(continuation);
        this.repository = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadStats(false, false, this);
    }
}
