/*
 * Frame for suspending and resuming PaidAdCache.getLiveAds, with slots for a coroutine Mutex, a
 * count and a time in milliseconds, plus the result and label.
 */
package app.directory2;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex lock;
    public int count;
    public long timeMillis;
    public Object result;
    public int label;
    public final PaidAdCache cache;

    public FetchContinuation(PaidAdCache paidAdCache, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.cache = paidAdCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumption stores the result, flags label, and re-enters getLiveAds with this frame.
        return this.cache.getLiveAds(this);
    }
}
