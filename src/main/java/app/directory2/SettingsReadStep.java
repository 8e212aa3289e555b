/*
 * Resume state of BoostRepository.getActiveSponsorship. invokeSuspend records the outcome, sets
 * the sign bit of label and re-enters getActiveSponsorship with this object.
 */
package app.directory2;

// Continuation state of BoostRepository.getActiveSponsorship.
public final class SettingsReadStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostRepository this$0;
    public int label;

    public SettingsReadStep(BoostRepository galleryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By coroutine convention, the sign bit tells getActiveSponsorship that it is being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getActiveSponsorship(null, this);
    }
}
