/*
 * Frame for suspending and resuming ModerationRepository.fetchRecentReports, keeping the last
 * delivered result and the step label.
 */
package app.directory2;

public final class CacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ModerationRepository repository;

    public CacheContinuation(ModerationRepository moderationRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = moderationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resumption stores the result, sets label's sign bit, and calls fetchRecentReports
        // again with this frame.
        return this.repository.fetchRecentReports(this);
    }
}
