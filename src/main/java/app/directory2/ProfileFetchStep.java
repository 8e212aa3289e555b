/*
 * Resume state of ModerationPanel.loadItems. invokeSuspend records the outcome in result, flags
 * label and re-enters loadItems with this object.
 */
package app.directory2;

// Continuation state of ModerationPanel.loadItems.
public final class ProfileFetchStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ModerationPanel this$0;
    public int label;

    public ProfileFetchStep(ModerationPanel itemRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By the coroutine convention, the sign bit tells loadItems that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadItems(false, this);
    }
}
