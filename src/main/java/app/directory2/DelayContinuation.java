/*
 * Frame for suspending and resuming ModerationRepository.fetchStaleReports, with a delayMillis
 * slot beside the delivered result and the step label.
 */
package app.directory2;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long delayMillis;
    public Object result;
    public int label;
    public final ModerationRepository repository;

    public DelayContinuation(ModerationRepository moderationRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = moderationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the stored result and flagged label let fetchStaleReports carry on from its
        // saved step.
        return this.repository.fetchStaleReports(null, this);
    }
}
