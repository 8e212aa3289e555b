/*
 * Carries the suspended state of CreateProfileViewModel.completeSignIn, with a request slot. On
 * resumption invokeSuspend stores the delivered value in result, marks label with its sign bit and
 * calls completeSignIn again with null and this object.
 */
package app.profile;

import app.whatsapp.Verified;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation extends ContinuationImpl {

    public Verified request;

    public Object result;

    public final CreateProfileViewModel loader;
    public int label;

    public ProfileLoadContinuation(CreateProfileViewModel createProfileViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.loader = createProfileViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.completeSignIn(null, this);
    }
}
