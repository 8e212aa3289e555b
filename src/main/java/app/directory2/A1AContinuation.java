/*
 * Holds a suspended fetchRecentProfiles call's saved texts, number and progress label; on
 * resumption invokeSuspend stores the delivered result, sets label's sign bit and calls
 * fetchRecentProfiles again with this object so it can continue.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class A1AContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public long savedNumber;
    public Object result;
    public final ProfileRepository repository;
    public int label;

    public A1AContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.repository = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchRecentProfiles(0L, null, this);
    }
}
