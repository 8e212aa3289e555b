/*
 * Resume state of ApiService.markAllRead. invokeSuspend records the outcome, flags label and
 * re-enters markAllRead with this object.
 */
package app.directory2;

// Continuation state of ApiService.markAllRead.
public final class RefreshStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public RefreshStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells markAllRead, by coroutine convention, that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markAllRead(this);
    }
}
