/*
 * Tracks a suspended fetchJobPrefs call through its label; invokeSuspend saves the delivered
 * result, sets label's sign bit and calls fetchJobPrefs again with this object so the call
 * resumes.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class I3CContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PostRepository repository;

    public I3CContinuation(PostRepository postRepository, Continuation continuation) {
        super(continuation);
        this.repository = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchJobPrefs(this);
    }
}
