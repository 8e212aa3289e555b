/*
 * Resume state of LocationRepository.loadPrefsEntity, which keeps a LocationPrefsEntity beside
 * result and label. invokeSuspend re-enters loadPrefsEntity with this object.
 */
package app.directory2;

import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity;

// Continuation state of LocationRepository.loadPrefsEntity.
public final class LocationPrefsStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds the entity across a suspension so that loadPrefsEntity still has it when it resumes.
     */
    public LocationPrefsEntity L$0;
    public Object result;
    public final LocationRepository this$0;
    public int label;

    public LocationPrefsStep(LocationRepository firestoreLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPrefsEntity(this);
    }
}
