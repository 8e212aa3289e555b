/*
 * A suspend lambda that brings a HomeViewModel2 in line with the city held in a LocationUiState.
 * Id 0 calls loadCity unless the city is "Congo". Id 1 also skips blank-like values (by k_2.B0)
 * and a city equal to the one the view model already holds. It then records the new city and
 * passes a ViewModelAction for it to f0_2.y. invoke runs the body right away through create and
 * invokeSuspend.
 */
package app.ui2;

import androidx.lifecycle.q0_2;
import app.profile.HomeViewModel2;
import app.profile.LocationUiState;
import app.profile.ViewModelAction;
import ef.k_2;
import kotlinx.coroutines.CoroutineScope;
import hf.f0_2;
import app.common.Unit;
import je.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class LoadCountryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final HomeViewModel2 $repository;
    public final MutableState $state;

    public LoadCountryCoroutine(HomeViewModel2 homeViewModel2, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$repository = homeViewModel2;
        this.$state = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState2 = this.$state;
        switch (this.$r8$classId) {
            case 0:
                return new LoadCountryCoroutine(this.$repository, mutableState2, continuation, 0);
            default:
                return new LoadCountryCoroutine(this.$repository, mutableState2, continuation, 1);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                LoadCountryCoroutine loadCountryCoroutine = (LoadCountryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.a;
                loadCountryCoroutine.invokeSuspend(unit);
                return unit;
            default:
                LoadCountryCoroutine loadCountryCoroutine2 = (LoadCountryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.a;
                loadCountryCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(obj);
                // The city is read from the state at run time, not at construction. Any value
                // other than exactly "Congo", including an empty one, reaches loadCity.
                if (!((LocationUiState) this.$state.getValue()).city.equals("Congo")) {
                    this.$repository.loadCity(((LocationUiState) this.$state.getValue()).city);
                }
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(obj);
                String str = ((LocationUiState) this.$state.getValue()).city;
                // Example: if the view model's city is "A" and the state holds "B", the city is
                // stored and the action is passed on. Running again with "B" finds the two equal
                // and does nothing.
                if (!k_2.B0(str) && !str.equals("Congo") && !str.equals(this.$repository.city)) {
                    // The city is stored before the action is handed to f0_2.y. A repeat call with
                    // the same city is therefore filtered out even while the first action is still
                    // pending.
                    this.$repository.city = str;
                    f0_2.y(q0_2.i(this.$repository), null, new ViewModelAction(this.$repository, str, null, 4), 3);
                }
                return Unit.a;
        }
    }
}
