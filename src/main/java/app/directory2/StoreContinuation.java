/*
 * Frame for suspending and resuming AiChecker.checkImageVerdict, holding the delivered result and
 * the step label.
 */
package app.directory2;

public final class StoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AiChecker checker;

    public StoreContinuation(AiChecker aiChecker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.checker = aiChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption sets label's sign bit and re-enters checkImageVerdict with this frame.
        return this.checker.checkImageVerdict(null, this);
    }
}
