/*
 * Stores the resume state of ProfileRepository2.getLatestProfiles. On each resume, invokeSuspend
 * saves the delivered value in result, flags label and calls getLatestProfiles again with this
 * same object.
 */
package app.directory2;

// Continuation state of ProfileRepository2.getLatestProfiles.
public final class CacheClearStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public CacheClearStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By the Kotlin coroutine convention, the sign bit marks a resumption rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLatestProfiles(this);
    }
}
