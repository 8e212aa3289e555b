package app.directory2;

public final class SyncStepCContinuation extends oe.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileImportRepository repository;

    public SyncStepCContinuation(ProfileImportRepository repository, oe.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so findProfileNameByPhone continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.findProfileNameByPhone(null, this);
    }
}
