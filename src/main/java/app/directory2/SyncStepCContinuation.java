/*
 * Frame for suspending and resuming ProfileImportRepository.findProfileNameByPhone, holding the
 * delivered result and the step label.
 */
package app.directory2;

public final class SyncStepCContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileImportRepository repository;

    public SyncStepCContinuation(ProfileImportRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label, and calls findProfileNameByPhone again with this frame.
        return this.repository.findProfileNameByPhone(null, this);
    }
}
