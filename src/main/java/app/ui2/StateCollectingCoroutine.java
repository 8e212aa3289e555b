package app.ui2;

import app.profile.HomeUiState;
import app.profile.LocationViewModel;

/**
 * Coroutine body that passes a city to selectCity. With kind 0 the state value must be a
 * HomeUiState and its city is used. With any other kind the value itself must be a String.
 */
public final class StateCollectingCoroutine extends oe.i_2 implements we.e_2 {
    public final LocationViewModel collector;
    public final z0.v0_2 stateFlow;
    public final int kind;

    public StateCollectingCoroutine(LocationViewModel collector, z0.v0_2 stateFlow, me.c_2 continuation, int i) {
        // 2 is the arity: invoke takes a receiver and a continuation.
        super(2, continuation);
        this.kind = i;
        this.collector = collector;
        this.stateFlow = stateFlow;
    }

    @Override
    public final me.c_2 create(Object obj, me.c_2 continuation) {
        switch (this.kind) {
            case 0: {
                return new StateCollectingCoroutine(this.collector, this.stateFlow, continuation, 0);
            }
            default: {
                return new StateCollectingCoroutine(this.collector, this.stateFlow, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The receiver is cast to hf.c0_2 but create ignores it; the body needs only the
                // captured fields.
                return ((StateCollectingCoroutine) create((hf.c0_2) obj, (me.c_2) obj2)).invokeSuspend(ie.a0_2.a);
            }
            default: {
                return ((StateCollectingCoroutine) create((hf.c0_2) obj, (me.c_2) obj2)).invokeSuspend(ie.a0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
                je.z_2.N(obj);
                // The value is read once per run and the body returns without suspending. Later
                // changes are not forwarded, and a non-HomeUiState value throws
                // ClassCastException.
                this.collector.selectCity(((HomeUiState) this.stateFlow.getValue()).city);
                return ie.a0_2.a;
            }
            default: {
                ne.a_2 coroutineSingletons2 = ne.a_2.COROUTINE_SUSPENDED;
                je.z_2.N(obj);
                int n = SearchScreensKt.ZERO;
                // The value must be a String or null; anything else throws ClassCastException.
                this.collector.selectCity((String) this.stateFlow.getValue());
                return ie.a0_2.a;
            }
        }
    }
}
