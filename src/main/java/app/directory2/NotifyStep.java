/*
 * Resume state of ApiService.getPublicFollowersCount. invokeSuspend saves the resumed value, flags
 * label and calls getPublicFollowersCount with this object.
 */
package app.directory2;

// Continuation state of ApiService.getPublicFollowersCount.
public final class NotifyStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public NotifyStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that receives getPublicFollowersCount's
        // final value.
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPublicFollowersCount(null, this);
    }
}
