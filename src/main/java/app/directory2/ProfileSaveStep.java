/*
 * Resume state of BoostAdminRepository.fetchRecentBoostRequests. invokeSuspend records the outcome
 * in result, flags label and calls fetchRecentBoostRequests again with this object.
 */
package app.directory2;

// Continuation state of BoostAdminRepository.fetchRecentBoostRequests.
public final class ProfileSaveStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostAdminRepository this$0;
    public int label;

    public ProfileSaveStep(BoostAdminRepository boostAdminRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion, which receives
        // fetchRecentBoostRequests' final value or failure.
        super(continuation);
        this.this$0 = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecentBoostRequests(this);
    }
}
