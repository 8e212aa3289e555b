/*
 * Carries the suspended state of HomeViewModel3.fetchSuggestions, with a url slot. On resumption
 * invokeSuspend stores the delivered value in result, marks label with its sign bit and calls
 * fetchSuggestions again with null and this object.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFetchContinuation extends ContinuationImpl {

    public String url;

    public Object result;

    public final HomeViewModel3 owner;
    public int label;

    public ProfileFetchContinuation(HomeViewModel3 homeViewModel3, Continuation continuation) {
        super(continuation);
        this.owner = homeViewModel3;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSuggestions(null, this);
    }
}
