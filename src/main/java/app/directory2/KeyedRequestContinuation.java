/*
 * Frame for suspending and resuming LocationRepository.saveManualLocation, with two string slots,
 * first and second, beside the delivered result and step label.
 */
package app.directory2;

public final class KeyedRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;
    public final LocationRepository repository;

    public KeyedRequestContinuation(LocationRepository locationRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption sets label's sign bit and re-enters saveManualLocation with this frame.
        return this.repository.saveManualLocation(null, null, this);
    }
}
