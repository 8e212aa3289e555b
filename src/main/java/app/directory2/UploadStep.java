package app.directory2;

import java.io.UnsupportedEncodingException;

// Continuation state of FirestoreJobRepository.getStats.
public final class UploadStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FirestoreJobRepository this$0;
    public int label;

    public UploadStep(FirestoreJobRepository firestoreJobRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws UnsupportedEncodingException {
        this.result = $result;
        // The sign bit marks a resume from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStats(null, this);
    }
}
