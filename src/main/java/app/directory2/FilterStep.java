/*
 * Keeps the label and the resumed value of BoostAdminRepository.fetchAdmins between suspensions.
 * invokeSuspend hands this object back to fetchAdmins so the method can read both there.
 */
package app.directory2;

// Continuation state of BoostAdminRepository.fetchAdmins.
public final class FilterStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostAdminRepository this$0;
    public int label;

    public FilterStep(BoostAdminRepository boostAdminRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR-ed sign bit flags this as a resumption under the coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAdmins(this);
    }
}
