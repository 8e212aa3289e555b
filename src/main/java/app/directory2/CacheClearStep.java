package app.directory2;

// Continuation state of ProfileRepository.getLatestProfiles.
public final class CacheClearStep extends oe.c_2 {
    public Object result;
    public final ProfileRepository this$0;
    public int label;

    public CacheClearStep(ProfileRepository profileRepository, oe.c_2 continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit lets getLatestProfiles tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLatestProfiles(this);
    }
}
