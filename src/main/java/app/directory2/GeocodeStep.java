/*
 * Resume state of LocationRepository.resolveCurrentLocation, which carries a Mutex, two strings,
 * two ints and two doubles alongside result and label. invokeSuspend re-enters
 * resolveCurrentLocation with this object.
 */
package app.directory2;

// Continuation state of LocationRepository.resolveCurrentLocation.
public final class GeocodeStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * These public slots can be filled before the method suspends and read back after it resumes,
     * because its stack frame does not survive a suspension.
     */
    public kotlinx.coroutines.sync.Mutex L$0;
    public String L$1;
    public String L$2;
    public int I$0;
    public int I$1;
    public double D$0;
    public double D$1;
    public Object result;
    public final LocationRepository this$0;
    public int label;

    public GeocodeStep(LocationRepository firestoreLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveCurrentLocation(this);
    }
}
