package app.directory2;

// Continuation state of GalleryRepository.decideAppeal.
public final class SearchSaveStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * L$0 keeps the GalleryAppeal and Z$0 a boolean local across the suspension in decideAppeal.
     */
    public GalleryAppeal L$0;
    public boolean Z$0;
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public SearchSaveStep(GalleryRepository firestoreSearchRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decideAppeal(null, null, false, null, null, this);
    }
}
