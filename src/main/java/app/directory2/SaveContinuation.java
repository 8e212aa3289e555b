/*
 * Frame for suspending and resuming ModerationRepository.fetchContestedReports, holding the
 * delivered result and the step label.
 */
package app.directory2;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ModerationRepository repository;

    public SaveContinuation(ModerationRepository moderationRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = moderationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption stores the result, flags label, and re-enters fetchContestedReports with this
        // frame.
        return this.repository.fetchContestedReports(this);
    }
}
