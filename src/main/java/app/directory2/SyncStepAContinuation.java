/*
 * Frame for suspending and resuming ProfileImportRepository.getImportBlocklist, holding the
 * delivered result and the step label.
 */
package app.directory2;

public final class SyncStepAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileImportRepository repository;

    public SyncStepAContinuation(ProfileImportRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, sets label's sign bit, and calls getImportBlocklist back with this
        // frame.
        return this.repository.getImportBlocklist(this);
    }
}
