/*
 * Resume state of BoostRepository.getBoostPlans. invokeSuspend stores the resumed value, flags
 * label and calls getBoostPlans again with this object.
 */
package app.directory2;

// Continuation state of BoostRepository.getBoostPlans.
public final class SettingsWriteStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BoostRepository this$0;
    public int label;

    public SettingsWriteStep(BoostRepository galleryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that receives getBoostPlans' final
        // result.
        super(continuation);
        this.this$0 = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBoostPlans(this);
    }
}
