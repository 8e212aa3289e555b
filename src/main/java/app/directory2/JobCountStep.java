/*
 * Resume state of ApiService.getInbox. result keeps the value delivered on resume and label keeps
 * the step, and invokeSuspend passes this object back into getInbox.
 */
package app.directory2;

// Continuation state of ApiService.getInbox.
public final class JobCountStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    /**
     * The given continuation becomes the completion, which gets getInbox's final result.
     */
    public JobCountStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInbox(this);
    }
}
