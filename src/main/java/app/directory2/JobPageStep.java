/*
 * Resume state of ApiService.getCardCount. invokeSuspend stores the resumed value, flags label and
 * calls getCardCount again with this object.
 */
package app.directory2;

// Continuation state of ApiService.getCardCount.
public final class JobPageStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public JobPageStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By coroutine convention, the set sign bit tells getCardCount that this is its own state
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCardCount(null, this);
    }
}
