/*
 * Resume state of GalleryRepository.loadAiRules. invokeSuspend stores the resumed value, flags
 * label and re-enters loadAiRules with this object.
 */
package app.directory2;

// Continuation state of GalleryRepository.loadAiRules.
public final class SearchPageStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public SearchPageStep(GalleryRepository firestoreSearchRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion, which receives the final value or
        // failure of loadAiRules.
        super(continuation);
        this.this$0 = firestoreSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAiRules(this);
    }
}
