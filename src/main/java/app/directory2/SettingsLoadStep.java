/*
 * Resume state of BoostRepository.getBoostRequests. invokeSuspend saves the resumed value in
 * result, flags label and calls getBoostRequests again with this object.
 */
package app.directory2;

// Continuation state of BoostRepository.getBoostRequests.
public final class SettingsLoadStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostRepository this$0;
    public int label;

    public SettingsLoadStep(BoostRepository galleryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion for getBoostRequests' final value.
        super(continuation);
        this.this$0 = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBoostRequests(null, this);
    }
}
