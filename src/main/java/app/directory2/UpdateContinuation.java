/*
 * Frame for suspending and resuming ModerationPanel.performAction, with slots for a moderation
 * item, a payload and a boolean value, plus the result and label.
 */
package app.directory2;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public uc.ModerationItem item;
    public Object payload;
    public Object result;
    public int label;
    public final ModerationPanel panel;
    public boolean value;

    public UpdateContinuation(ModerationPanel moderationPanel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.panel = moderationPanel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, flags label, and calls performAction again with this frame.
        return this.panel.performAction(null, false, null, this);
    }
}
