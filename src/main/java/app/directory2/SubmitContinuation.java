/*
 * Frame for suspending and resuming PostRepository.fetchMyPosts, with a cached PostRepository slot
 * beside the result and the step label.
 */
package app.directory2;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PostRepository cached;
    public Object result;
    public int label;
    public final PostRepository repository;

    public SubmitContinuation(PostRepository postRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label, and calls fetchMyPosts again with this frame.
        return this.repository.fetchMyPosts(this);
    }
}
