package app.directory2;

// Continuation state of FirestoreLocationRepository.reverseLookup.
public final class NearbyLocationStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FirestoreLocationRepository this$0;
    public int label;

    public NearbyLocationStep(FirestoreLocationRepository firestoreLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        // reverseLookup is static and takes the repository as its first argument.
        return FirestoreLocationRepository.reverseLookup(this.this$0, 0.0d, 0.0d, this);
    }
}
