/*
 * Resume state of BoostAdminRepository.fetchCurrentAdmin. invokeSuspend records the outcome in
 * result, sets the resume flag in label and re-enters fetchCurrentAdmin with this object.
 */
package app.directory2;

// Continuation state of BoostAdminRepository.fetchCurrentAdmin.
public final class JobFetchStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostAdminRepository this$0;
    public int label;

    public JobFetchStep(BoostAdminRepository boostAdminRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion for fetchCurrentAdmin's final value.
        super(continuation);
        this.this$0 = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCurrentAdmin(this);
    }
}
