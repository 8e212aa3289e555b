/*
 * Keeps a suspended refreshProfiles call's saved list, index and count, city catalog, text, mutex
 * and progress label. When resumed, invokeSuspend records the result, marks label with its sign
 * bit and re-enters refreshProfiles with this object, whose fields let the call pick up where it
 * paused.
 */
package app.directory2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class A1BContinuation extends ContinuationImpl {
    public int savedIndex;
    public int savedCount;
    public Object result;
    public Object savedValue;
    public List items;
    public CityCatalog cityCatalog;
    public String text;
    public Mutex mutex;
    public final ProfileRepository repository;
    public int label;

    public A1BContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.repository = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshProfiles(null, this);
    }
}
