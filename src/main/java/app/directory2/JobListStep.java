/*
 * Resume state of BoostAdminRepository.fetchPendingBoostRequests, which keeps a Firestore
 * CollectionReference and an ArrayList beside result and label. invokeSuspend re-enters
 * fetchPendingBoostRequests with this object.
 */
package app.directory2;

import java.util.ArrayList;

// Continuation state of BoostAdminRepository.fetchPendingBoostRequests.
public final class JobListStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds the collection reference and the list across suspensions so the method can use both
     * again after it resumes.
     */
    public com.google.firebase.firestore.CollectionReference L$0;
    public ArrayList L$1;
    public Object result;
    public final BoostAdminRepository this$0;
    public int label;

    public JobListStep(BoostAdminRepository boostAdminRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = boostAdminRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPendingBoostRequests(this);
    }
}
