/*
 * Frame for suspending and resuming ModerationPanel.requestWithdrawal, holding the delivered
 * result and the step label.
 */
package app.directory2;

public final class WaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ModerationPanel panel;

    public WaitContinuation(ModerationPanel moderationPanel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.panel = moderationPanel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Each resume stores the result, flags label, and re-enters requestWithdrawal with this
        // frame.
        return this.panel.requestWithdrawal(0L, null, this);
    }
}
