/*
 * Resume state for ApiService.getFollowersCount. Each time the coroutine resumes, invokeSuspend
 * records the outcome in result and re-enters getFollowersCount with this object.
 */
package app.directory2;

import java.io.UnsupportedEncodingException;

// Continuation state of ApiService.getFollowersCount.
public final class EncodeStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ApiService this$0;
    public int label;

    public EncodeStep(ApiService firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that receives getFollowersCount's final
        // value or failure.
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFollowersCount(null, this);
    }
}
