/*
 * Frame for suspending and resuming CategoryRepository.loadCategories, with slots for the
 * categories, counts by id, built UI models, a source repository and a start time, plus the last
 * result and the step label.
 */
package app.directory2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List categories;
    public Map countsById;
    public ArrayList uiModels;
    public CategoryRepository source;
    public long startedAt;
    public Object result;
    public int label;
    public final CategoryRepository repository;

    public BatchContinuation(CategoryRepository categoryRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = categoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters loadCategories with this frame, whose label now has its sign bit set.
        return this.repository.loadCategories(this);
    }
}
