package app.directory2;

// Continuation state of FirestoreJobRepository.getInbox.
public final class JobCountStep extends oe.c_2 {
    public Object result;
    public final FirestoreJobRepository this$0;
    public int label;

    public JobCountStep(FirestoreJobRepository firestoreJobRepository, oe.c_2 continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells getInbox this is a resume, so it continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInbox(this);
    }
}
