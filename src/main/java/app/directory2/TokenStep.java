/*
 * Resume state of ApiService.syncFollows. invokeSuspend records the outcome in result, flags label
 * and re-enters syncFollows with this object.
 */
package app.directory2;

// Continuation state of ApiService.syncFollows.
public final class TokenStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public TokenStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncFollows(null, this);
    }
}
