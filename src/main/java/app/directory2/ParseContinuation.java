/*
 * Frame for suspending and resuming PostRepository.markPost, holding the delivered result and the
 * step label.
 */
package app.directory2;

import org.json.JSONException;

public final class ParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PostRepository repository;

    public ParseContinuation(PostRepository postRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Once the result is stored and label flagged, markPost is entered again with this frame.
        return this.repository.markPost(null, null, this);
    }
}
