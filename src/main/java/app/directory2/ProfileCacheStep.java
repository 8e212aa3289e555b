/*
 * Resume state of ProfileRepository2.fetchProfile, which carries a String, a ProfileCacheEntity
 * and an Object beside result and label. invokeSuspend re-enters fetchProfile with this object.
 */
package app.directory2;

import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity;

// Continuation state of ProfileRepository2.fetchProfile.
public final class ProfileCacheStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * These slots keep the values of fetchProfile alive across suspensions, because its locals are
     * lost when it returns in order to suspend.
     */
    public String L$0;
    public ProfileCacheEntity L$1;
    public Object L$2;
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public ProfileCacheStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProfile(null, this);
    }
}
