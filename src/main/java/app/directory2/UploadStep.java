/*
 * Resume state of ApiService.getStats. invokeSuspend saves the resumed value, flags label and
 * calls getStats again with this object.
 */
package app.directory2;

// Continuation state of ApiService.getStats.
public final class UploadStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public UploadStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion for getStats' final value.
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStats(null, this);
    }
}
