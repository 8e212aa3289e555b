/*
 * Resume state of GalleryRepository.listApprovedItems. invokeSuspend records the outcome in
 * result, flags label and calls listApprovedItems again with this object.
 */
package app.directory2;

// Continuation state of GalleryRepository.listApprovedItems.
public final class SearchStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public SearchStep(GalleryRepository firestoreSearchRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By the coroutine convention, the sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listApprovedItems(null, this);
    }
}
