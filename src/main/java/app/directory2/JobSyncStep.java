/*
 * Resume state of ApiService.previewBroadcast. invokeSuspend records the outcome in result, flags
 * label and re-enters previewBroadcast with this object.
 */
package app.directory2;

// Continuation state of ApiService.previewBroadcast.
public final class JobSyncStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public JobSyncStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume under the coroutine convention, while the lower bits keep
        // the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.previewBroadcast(null, this);
    }
}
