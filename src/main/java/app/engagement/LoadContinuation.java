/*
 * Saved state for suspended runs of EngagementSyncManager.syncEngagement: three flags, a store, a
 * key, an audience entry, an int and a timeout are kept across suspension points.
 */
package app.engagement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public EngagementSyncManager store;
    public String key;
    public Audience entry;
    public int spilledInt;
    public long timeout;
    public Object result;
    public int label;
    public final EngagementSyncManager owner;

    public LoadContinuation(EngagementSyncManager engagementSyncManager, Continuation continuation) {
        super(continuation);
        this.owner = engagementSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption; syncEngagement is re-entered with this object,
        // which carries the saved label and fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncEngagement(false, this);
    }
}
