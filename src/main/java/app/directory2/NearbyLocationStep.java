/*
 * Resume state of LocationRepository.resolveAddress. invokeSuspend records the outcome and
 * re-enters resolveAddress with this object, which carries the label and result the method needs.
 */
package app.directory2;

// Continuation state of LocationRepository.resolveAddress.
public final class NearbyLocationStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final LocationRepository this$0;
    public int label;

    public NearbyLocationStep(LocationRepository firestoreLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By coroutine convention, the sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveAddress(0.0d, 0.0d, this);
    }
}
