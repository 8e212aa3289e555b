/*
 * Carries the suspended state of DiscoverViewModel.signInAnonymously2. On resumption invokeSuspend
 * stores the delivered value in result, sets label's sign bit as a resume marker and calls
 * signInAnonymously2 again with this object.
 */
package app.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheWriteContinuation extends ContinuationImpl {

    public Object result;

    public final DiscoverViewModel repo;
    public int label;

    public CacheWriteContinuation(DiscoverViewModel discoverViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repo = discoverViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.signInAnonymously2(this);
    }
}
