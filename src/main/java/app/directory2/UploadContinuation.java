/*
 * Frame for suspending and resuming CategoryRepository.fetchSectors, holding the delivered result
 * and the step label.
 */
package app.directory2;

public final class UploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryRepository repository;

    public UploadContinuation(CategoryRepository categoryRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = categoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption stores the result, sets label's sign bit, and re-enters fetchSectors with
        // this frame.
        return this.repository.fetchSectors(this);
    }
}
