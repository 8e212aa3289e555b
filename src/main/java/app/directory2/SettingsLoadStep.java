package app.directory2;

// Continuation state of GalleryRepository.getBoostRequests.
public final class SettingsLoadStep extends oe.c_2 {
    public Object result;
    public final GalleryRepository this$0;
    public int label;

    public SettingsLoadStep(GalleryRepository galleryRepository, oe.c_2 continuation) {
        super(continuation);
        this.this$0 = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume of getBoostRequests from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBoostRequests(null, this);
    }
}
