/*
 * Resume state of ApiService.getBroadcasts. invokeSuspend records the resumed value, flags label
 * and calls getBroadcasts again with this object.
 */
package app.directory2;

// Continuation state of ApiService.getBroadcasts.
public final class ProfileLoadStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public ProfileLoadStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that receives getBroadcasts' final
        // result.
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBroadcasts(this);
    }
}
