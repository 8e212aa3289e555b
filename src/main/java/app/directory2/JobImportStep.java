/*
 * Resume state of ProfileRepository2.fetchCachedProfiles, which holds an Iterator, a String, two
 * longs and two ints beside result and label. invokeSuspend re-enters fetchCachedProfiles with
 * this object.
 */
package app.directory2;

import java.util.Iterator;

// Continuation state of ProfileRepository2.fetchCachedProfiles.
public final class JobImportStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * These public slots let fetchCachedProfiles keep an iterator and its other locals across a
     * suspension, because locals on the stack are lost.
     */
    public Iterator L$0;
    public String L$1;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public Object result;
    public final ProfileRepository2 this$0;
    public int label;

    public JobImportStep(ProfileRepository2 profileRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCachedProfiles(null, 0L, 0, this);
    }
}
