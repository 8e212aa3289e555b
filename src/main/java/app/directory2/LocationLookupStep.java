package app.directory2;

import com.google.android.gms.tasks.CancellationTokenSource;

// Continuation state of LocationRepository.requestLocation.
public final class LocationLookupStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Kept across the suspension so the same token source is still reachable when requestLocation
     * resumes.
     */
    public CancellationTokenSource L$0;
    public Object result;
    public final LocationRepository this$0;
    public int label;

    public LocationLookupStep(LocationRepository firestoreLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestLocation(0, 0L, this);
    }
}
