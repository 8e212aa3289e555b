/*
 * Holds the label and the resumed value of BoostAdminRepository.fetchBoostPricing between
 * suspensions, and invokeSuspend passes this object back into fetchBoostPricing.
 */
package app.directory2;

// Continuation state of BoostAdminRepository.fetchBoostPricing.
public final class JobSaveStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostAdminRepository this$0;
    public int label;

    public JobSaveStep(BoostAdminRepository boostAdminRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion and receives fetchBoostPricing's final
        // value or failure.
        super(continuation);
        this.this$0 = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBoostPricing(this);
    }
}
