/*
 * Continuation for AppScreensKt.submitReport: on resume it stores the result, sets the top bit of
 * suspendState to mark a resumption, and calls submitReport again with itself.
 */
package app.nav3;

public final class SuspendStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        suspendState |= 0x80000000;
        return AppScreensKt.submitReport(null, null, this);
    }

    public SuspendStateContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
