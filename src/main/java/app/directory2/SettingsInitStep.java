/*
 * Resume state of GalleryRepository.getInitSponsorship. invokeSuspend stores the resumed value,
 * flags label and calls getInitSponsorship again with this object.
 */
package app.directory2;

// Continuation state of GalleryRepository.getInitSponsorship.
public final class SettingsInitStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public SettingsInitStep(GalleryRepository galleryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // getInitSponsorship is called in its static form, with the saved repository passed as its
        // first argument.
        return GalleryRepository.getInitSponsorship(this.this$0, this);
    }
}
