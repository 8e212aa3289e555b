package app.engagement;

import app.ranking.CategoryIndex;
import app.suspending.Continuation;

public final class FetchContinuation extends Continuation {
    public TopicSubscriptionManager repo;
    public CategoryIndex request;
    public int index;
    public Object result;
    public int label;
    public final TopicSubscriptionManager owner;

    public FetchContinuation(TopicSubscriptionManager topicSubscriptionManager, Continuation continuation) {
        super(continuation);
        this.owner = topicSubscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHomeSummary(this);
    }
}
