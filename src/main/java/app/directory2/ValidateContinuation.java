/*
 * Frame for suspending and resuming ModerationPanel.checkAdmin, with a text slot beside the
 * delivered result and the step label.
 */
package app.directory2;

public final class ValidateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final ModerationPanel panel;

    public ValidateContinuation(ModerationPanel moderationPanel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.panel = moderationPanel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label, and calls checkAdmin back with this frame.
        return this.panel.checkAdmin(this);
    }
}
