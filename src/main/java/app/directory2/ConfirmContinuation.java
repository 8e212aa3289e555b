/*
 * Frame for suspending and resuming ProfileImportRepository.getRecentRequests, holding the last
 * delivered result and the step label.
 */
package app.directory2;

public final class ConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileImportRepository repository;

    public ConfirmContinuation(ProfileImportRepository profileImportRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = profileImportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After storing the result and flagging label, control goes back into getRecentRequests
        // with this same frame.
        return this.repository.getRecentRequests(this);
    }
}
