/*
 * Resume state of PostRepository.savePrefs. invokeSuspend stores the resumed value, sets the sign
 * bit of label and re-enters savePrefs with this object.
 */
package app.directory2;

// Continuation state of PostRepository.savePrefs.
public final class ProfileSearchStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PostRepository this$0;
    public int label;

    public ProfileSearchStep(PostRepository firestoreNearbyRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreNearbyRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By the coroutine convention, the sign bit marks a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePrefs(null, this);
    }
}
