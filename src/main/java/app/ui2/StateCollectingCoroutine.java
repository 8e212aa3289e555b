/*
 * Coroutine body that reads the current value of a Compose MutableState once and passes a city
 * from it to LocationViewModel.selectCity, with no suspension point. kind decides how that value
 * is read: 0 treats it as a HomeUiState and calls getCity(), and any other value casts it straight
 * to String. create copies the view model and the state into a new instance with the same
 * behaviour. invoke calls create and then runs invokeSuspend on the new instance with ie.a0_2.a.
 */
package app.ui2;

import app.profile.HomeUiState;
import app.profile.LocationViewModel;

public final class StateCollectingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationViewModel collector;
    public final androidx.compose.runtime.MutableState stateFlow;
    public final int kind;

    /**
     * The continuation comes before the kind int, which differs from the field order. The
     * continuation is handed to the SuspendLambda constructor with arity 2.
     */
    public StateCollectingCoroutine(LocationViewModel collector, androidx.compose.runtime.MutableState stateFlow, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.collector = collector;
        this.stateFlow = stateFlow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                return new StateCollectingCoroutine(this.collector, this.stateFlow, continuation, 0);
            }
            default: {
                // Any non-zero kind is stored as 1 in the copy. This keeps the behaviour
                // unchanged, because invokeSuspend treats every non-zero kind the same way.
                return new StateCollectingCoroutine(this.collector, this.stateFlow, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Both branches do the same thing: a fresh instance is built for this scope and
                // continuation, so the state of this object is never run directly.
                return ((StateCollectingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ie.a0_2.a);
            }
            default: {
                return ((StateCollectingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ie.a0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                je.z_2.N(obj);
                // Throws ClassCastException if the state does not currently hold a HomeUiState,
                // and NullPointerException if it holds null.
                this.collector.selectCity(((HomeUiState) this.stateFlow.getValue()).getCity());
                return ie.a0_2.a;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                je.z_2.N(obj);
                int n = SearchScreensKt.ZERO;
                // Unlike kind 0, a null value is passed to selectCity as null, because casting
                // null to String does not throw.
                this.collector.selectCity((String) this.stateFlow.getValue());
                return ie.a0_2.a;
            }
        }
    }
}
