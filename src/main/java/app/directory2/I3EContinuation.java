/*
 * A continuation for a suspended request call with only a label and result to keep; invokeSuspend
 * stores the result, sets label's sign bit and re-invokes request, passing itself as the
 * continuation.
 */
package app.directory2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class I3EContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PostRepository repository;

    public I3EContinuation(PostRepository postRepository, Continuation continuation) {
        super(continuation);
        this.repository = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.request(null, null, null, this);
    }
}
