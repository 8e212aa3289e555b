/*
 * Saved state for suspended runs of TopicSubscriptionManager.updateTopicSubscriptions, holding its
 * token, messaging instance, topic sets and an in-progress iterator across suspension points.
 */
package app.engagement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TopicSyncContinuation extends ContinuationImpl {
    public boolean subscribed;
    public String token;
    public FirebaseMessaging messaging;
    public Set topics;
    public HashSet done;
    public Set pending;
    public Iterator iterator;
    public Object resumeValue;
    public int state;
    public final TopicSubscriptionManager owner;

    public TopicSyncContinuation(TopicSubscriptionManager topicSubscriptionManager, Continuation continuation) {
        super(continuation);
        this.owner = topicSubscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Here the sign bit goes on the state field; the method is re-entered with this object,
        // which carries the saved fields.
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateTopicSubscriptions(null, null, null, false, this);
    }
}
