package app.directory2;

public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WhatsAppVerifier verifier;

    public PollContinuation(WhatsAppVerifier whatsAppVerifier, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.verifier = whatsAppVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Flags re-entry so pendingRequest resumes at the saved label, not from the start.
        return this.verifier.pendingRequest(this);
    }
}
