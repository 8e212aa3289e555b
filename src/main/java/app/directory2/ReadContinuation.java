/*
 * Frame for suspending and resuming ProfileImportRepository.hideProfile, with a ProfileRequest
 * slot beside the delivered result and the step label.
 */
package app.directory2;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ProfileRequest request;
    public Object result;
    public int label;
    public final ProfileImportRepository repository;

    public ReadContinuation(ProfileImportRepository profileImportRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = profileImportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption sets label's sign bit and calls hideProfile again with this frame.
        return this.repository.hideProfile(null, this);
    }
}
