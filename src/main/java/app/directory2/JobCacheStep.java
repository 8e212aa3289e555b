/*
 * Resume state of ProfileRepository2.getCachedAt. invokeSuspend stores the incoming value in
 * result, marks label and calls getCachedAt with this object so it can continue.
 */
package app.directory2;

// Continuation state of ProfileRepository2.getCachedAt.
public final class JobCacheStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public JobCacheStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set so that getCachedAt sees a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCachedAt(null, this);
    }
}
