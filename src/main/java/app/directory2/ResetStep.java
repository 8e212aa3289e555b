/*
 * Resume state of GalleryRepository.listOpenAppeals. invokeSuspend stores the resumed value in
 * result, flags label and calls listOpenAppeals again with this object.
 */
package app.directory2;

// Continuation state of GalleryRepository.listOpenAppeals.
public final class ResetStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public ResetStep(GalleryRepository firestoreSearchRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that receives listOpenAppeals' final
        // value or failure.
        super(continuation);
        this.this$0 = firestoreSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listOpenAppeals(this);
    }
}
