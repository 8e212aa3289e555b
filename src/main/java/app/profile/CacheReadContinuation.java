/*
 * Carries the suspended state of DiscoverViewModel.fetchRatingStars: result takes the value
 * delivered on resumption and label holds the resume point. invokeSuspend sets label's sign bit as
 * a resume marker, then calls fetchRatingStars again with null and this object.
 */
package app.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheReadContinuation extends ContinuationImpl {

    public Object result;

    public final DiscoverViewModel repo;
    public int label;

    public CacheReadContinuation(DiscoverViewModel discoverViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repo = discoverViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.fetchRatingStars(null, this);
    }
}
