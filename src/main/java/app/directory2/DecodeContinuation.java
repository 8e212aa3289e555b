/*
 * Frame for suspending and resuming ProfileImportRepository.getProfilePhones, holding the
 * delivered result and the step label.
 */
package app.directory2;

public final class DecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileImportRepository repository;

    public DecodeContinuation(ProfileImportRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getProfilePhones with this frame once the result is stored and label's sign
        // bit is set.
        return this.repository.getProfilePhones(this);
    }
}
