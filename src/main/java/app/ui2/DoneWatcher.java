/*
 * Suspend lambda that checks a Compose state once and calls onDone when it shows completion. Kind
 * 0 reads the state as CreateProfileUiState and fires when its step is DONE. Kind 1 reads the
 * state as a Boolean and fires when it is true. create copies onDone, doneState and kind into a
 * fresh instance bound to the given continuation. invoke builds that instance, runs invokeSuspend
 * on it at once and returns Unit. invokeSuspend has no suspension point, so each run finishes in
 * one pass.
 */
package app.ui2;

import app.profile.CreateProfileUiState;
import app.profile.ProfileStep;

public final class DoneWatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.runtime.MutableState doneState;

    public DoneWatcher(kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.MutableState doneState, kotlin.coroutines.Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.onDone = onDone;
        this.doneState = doneState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument plays no part; each copy keeps this kind so it checks the same
        // condition.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.doneState;
                return new DoneWatcher(this.onDone, mutableState, continuation, 0);
            default:
                androidx.compose.runtime.MutableState mutableState2 = this.doneState;
                return new DoneWatcher(this.onDone, mutableState2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (kind) {
            case 0:
                ((DoneWatcher) create(coroutineScope, continuation)).invokeSuspend(ie.a0_2.a);
                return ie.a0_2.a;
            default:
                ((DoneWatcher) create(coroutineScope, continuation)).invokeSuspend(ie.a0_2.a);
                return ie.a0_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;

        kotlin.Unit unit = ie.a0_2.a;
        kotlin.jvm.functions.Function0 function0 = this.onDone;
        androidx.compose.runtime.State mutableState = this.doneState;
        switch (kind) {
            case 0:
                je.z_2.N(result);
                // The state is read once per run; a step other than DONE leaves onDone uncalled
                // until the lambda runs again.
                if (((CreateProfileUiState) mutableState.getValue()).getStep() == ProfileStep.DONE) {
                    function0.invoke();
                }
                return unit;
            default:
                je.z_2.N(result);
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
