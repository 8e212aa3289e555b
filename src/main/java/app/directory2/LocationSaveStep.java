/*
 * Resume state of LocationRepository.fetchLocation. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and calls fetchLocation again with this object.
 */
package app.directory2;

// Continuation state of LocationRepository.fetchLocation.
public final class LocationSaveStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Keeps a boolean local of fetchLocation across its suspension.
     */
    public boolean Z$0;
    public Object result;
    public final LocationRepository this$0;
    public int label;

    public LocationSaveStep(LocationRepository firestoreLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion, which receives fetchLocation's
        // final value or failure.
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLocation(this);
    }
}
