/*
 * Frame for suspending and resuming LocationRepository.saveChoice, with a slot for the
 * LocationChoice being saved beside the delivered result and the step label.
 */
package app.directory2;

import com.evletia.annuairepro242.data.local.entity.LocationChoice;

public final class LocationChoiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LocationChoice choice;
    public Object result;
    public int label;
    public final LocationRepository repository;

    public LocationChoiceContinuation(LocationRepository locationRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, sets label's sign bit, and re-enters saveChoice with this frame.
        return this.repository.saveChoice(null, this);
    }
}
