/*
 * Frame for suspending and resuming WhatsAppVerifier.fetchIdToken, holding the delivered result
 * and the step label.
 */
package app.directory2;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WhatsAppVerifier verifier;

    public RefreshContinuation(WhatsAppVerifier whatsAppVerifier, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.verifier = whatsAppVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume stores the result, flags label, and re-enters fetchIdToken with this frame.
        return this.verifier.fetchIdToken(this);
    }
}
