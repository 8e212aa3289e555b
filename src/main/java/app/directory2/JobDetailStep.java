package app.directory2;

// Continuation state of FirestoreJobRepository.getUnreadCount.
public final class JobDetailStep extends oe.c_2 {
    public Object result;
    public final FirestoreJobRepository this$0;
    public int label;

    public JobDetailStep(FirestoreJobRepository firestoreJobRepository, oe.c_2 continuation) {
        super(continuation);
        this.this$0 = firestoreJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit lets getUnreadCount recognise a resume and continue at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUnreadCount(this);
    }
}
