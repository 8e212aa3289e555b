/*
 * Resume state of ProfileRepository2.trackInteraction. invokeSuspend stores the resumed value in
 * result, flags label and re-enters trackInteraction with this object.
 */
package app.directory2;

// Continuation state of ProfileRepository2.trackInteraction.
public final class ProfileLookupStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public ProfileLookupStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so trackInteraction can tell its own state from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackInteraction(null, null, this);
    }
}
