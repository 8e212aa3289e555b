/*
 * Frame for suspending and resuming AiChecker.fetchKeywords, holding the delivered result and the
 * step label.
 */
package app.directory2;

public final class FlushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AiChecker checker;

    public FlushContinuation(AiChecker aiChecker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.checker = aiChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label as a resume, then calls fetchKeywords again with this
        // frame.
        return this.checker.fetchKeywords(null, null, this);
    }
}
