/*
 * Frame for suspending and resuming CategoryRepository.fetchCategoryCounts, holding the delivered
 * result and the step label.
 */
package app.directory2;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryRepository repository;

    public LoadContinuation(CategoryRepository categoryRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = categoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume stores the result, flags label, and calls fetchCategoryCounts back with this
        // frame.
        return this.repository.fetchCategoryCounts(this);
    }
}
