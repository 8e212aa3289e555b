/*
 * Carries a suspended fetchSponsoredProfiles call's saved text, number and label between
 * suspensions; invokeSuspend stores the resumption result, sets label's sign bit and invokes
 * fetchSponsoredProfiles again with this continuation.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class A1CContinuation extends ContinuationImpl {
    public String text;
    public long savedNumber;
    public Object result;
    public final ProfileRepository repository;
    public int label;

    public A1CContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.repository = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSponsoredProfiles(null, this);
    }
}
