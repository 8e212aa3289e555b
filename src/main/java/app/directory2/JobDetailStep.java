/*
 * Carries the label and the resumed value of ApiService.getUnreadCount across suspensions.
 * invokeSuspend calls getUnreadCount again with this object so the method can read them.
 */
package app.directory2;

// Continuation state of ApiService.getUnreadCount.
public final class JobDetailStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public JobDetailStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as a resume by the usual coroutine convention, and the OR leaves the step
        // number in the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUnreadCount(this);
    }
}
