package app.directory2;

// Continuation state of FirestoreLocationRepository.savePreferences.
public final class LocationSaveStep extends oe.c_2 {
    /**
     * Keeps a boolean local of savePreferences across its suspension.
     */
    public boolean Z$0;
    public Object result;
    public final FirestoreLocationRepository this$0;
    public int label;

    public LocationSaveStep(FirestoreLocationRepository firestoreLocationRepository, oe.c_2 continuation) {
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePreferences(this);
    }
}
