/*
 * Frame for suspending and resuming AiChecker.checkGalleryVerdict, holding the delivered result
 * and the step label.
 */
package app.directory2;

public final class PushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AiChecker checker;

    public PushContinuation(AiChecker aiChecker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.checker = aiChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label, and re-enters checkGalleryVerdict with this frame.
        return this.checker.checkGalleryVerdict(null, null, this);
    }
}
