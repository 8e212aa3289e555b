/*
 * Frame for suspending and resuming PostRepository.submitPost, holding the delivered result and
 * the step label.
 */
package app.directory2;

public final class NotifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PostRepository repository;

    public NotifyContinuation(PostRepository postRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption stores the result, sets label's sign bit, and calls submitPost again with
        // this frame.
        return this.repository.submitPost(null, false, this);
    }
}
