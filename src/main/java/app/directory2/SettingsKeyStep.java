/*
 * Resume state of BoostRepository.getLatestBoostRequest, which keeps one String beside result and
 * label. invokeSuspend re-enters getLatestBoostRequest with this object.
 */
package app.directory2;

// Continuation state of BoostRepository.getLatestBoostRequest.
public final class SettingsKeyStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds that string across a suspension so that getLatestBoostRequest can read it again after
     * it resumes.
     */
    public String L$0;
    public Object result;
    public final BoostRepository this$0;
    public int label;

    public SettingsKeyStep(BoostRepository galleryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLatestBoostRequest(null, null, this);
    }
}
