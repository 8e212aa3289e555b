/*
 * Frame for suspending and resuming CategoryRepository.getCategoriesForSector, with a sectorId
 * slot beside the delivered result and the step label.
 */
package app.directory2;

public final class MergeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String sectorId;
    public Object result;
    public int label;
    public final CategoryRepository repository;

    public MergeContinuation(CategoryRepository categoryRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = categoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label, and re-enters getCategoriesForSector with this frame.
        return this.repository.getCategoriesForSector(null, this);
    }
}
