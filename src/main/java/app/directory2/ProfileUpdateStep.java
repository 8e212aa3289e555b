/*
 * Resume state of ProfileRepository2.getProfilesByCity. invokeSuspend saves the resumed value in
 * result, flags label and calls getProfilesByCity again with this object.
 */
package app.directory2;

// Continuation state of ProfileRepository2.getProfilesByCity.
public final class ProfileUpdateStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public ProfileUpdateStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion for getProfilesByCity's final value.
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProfilesByCity(null, this);
    }
}
