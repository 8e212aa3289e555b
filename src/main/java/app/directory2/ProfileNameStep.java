/*
 * Resume state of BoostAdminRepository.approveBoost, which keeps a BoostRequest and a String
 * beside result and label. invokeSuspend re-enters approveBoost with this object.
 */
package app.directory2;

// Continuation state of BoostAdminRepository.approveBoost.
public final class ProfileNameStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The request and the string survive suspensions here so that approveBoost can still use them
     * after it resumes.
     */
    public BoostRequest L$0;
    public String L$1;
    public Object result;
    public final BoostAdminRepository this$0;
    public int label;

    public ProfileNameStep(BoostAdminRepository boostAdminRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.approveBoost(null, this);
    }
}
