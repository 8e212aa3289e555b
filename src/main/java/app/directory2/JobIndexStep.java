/*
 * Resume state of ProfileRepository2.searchProfiles, which carries two strings, a List, a Set, an
 * Iterator and an int beside result and label. invokeSuspend re-enters searchProfiles with this
 * object.
 */
package app.directory2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Continuation state of ProfileRepository2.searchProfiles.
public final class JobIndexStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Values that searchProfiles needs again after it resumes are parked in these fields, since
     * its locals do not survive a suspension.
     */
    public String L$0;
    public String L$1;
    public List L$2;
    public Set L$3;
    public Iterator L$4;
    public int I$0;
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public JobIndexStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchProfiles(null, null, this);
    }
}
