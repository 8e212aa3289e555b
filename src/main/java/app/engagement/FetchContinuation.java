/*
 * Saved state for suspended runs of TopicSubscriptionManager.loadHomeSummary, holding its locals
 * across suspension points.
 */
package app.engagement;

import app.ranking.CategoryIndex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public TopicSubscriptionManager repo;
    public CategoryIndex request;
    public int index;
    public Object result;
    public int label;
    /**
     * The manager whose call is resumed.
     */
    public final TopicSubscriptionManager owner;

    public FetchContinuation(TopicSubscriptionManager topicSubscriptionManager, Continuation continuation) {
        super(continuation);
        this.owner = topicSubscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so loadHomeSummary restores its state from this
        // object instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHomeSummary(this);
    }
}
