package app.directory2;

import org.json.JSONException;

// Continuation state of FirestoreNearbyRepository.savePrefs.
public final class ProfileSearchStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FirestoreNearbyRepository this$0;
    public int label;

    public ProfileSearchStep(FirestoreNearbyRepository firestoreNearbyRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreNearbyRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        // Setting the sign bit marks this as a resume, so savePrefs reuses this object instead of
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePrefs(null, this);
    }
}
