/*
 * Resume state of GalleryRepository.addPhoto, which keeps two strings beside result and label.
 * invokeSuspend re-enters addPhoto with this object.
 */
package app.directory2;

// Continuation state of GalleryRepository.addPhoto.
public final class SearchQueryStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Both strings are parked here so that addPhoto still has them after a suspension, since its
     * locals are lost when it suspends.
     */
    public String L$0;
    public String L$1;
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public SearchQueryStep(GalleryRepository firestoreSearchRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addPhoto(null, null, null, this);
    }
}
