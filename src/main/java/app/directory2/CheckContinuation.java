/*
 * Frame for suspending and resuming ModerationPanel.fetchMoneyStats, keeping the delivered result
 * and the step label.
 */
package app.directory2;

public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ModerationPanel panel;

    public CheckContinuation(ModerationPanel moderationPanel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.panel = moderationPanel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks this call as a resumption of fetchMoneyStats rather than a
        // fresh start.
        return this.panel.fetchMoneyStats(this);
    }
}
