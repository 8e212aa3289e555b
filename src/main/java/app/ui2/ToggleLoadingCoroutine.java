/*
 * A suspend lambda that calls refresh(false) on a RatingViewModel. Both ids do the same. invoke
 * builds a copy with create and runs its invokeSuspend at once, so the refresh happens before
 * invoke returns Unit.a, and the call never suspends.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.common.Unit;
import je.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final RatingViewModel $state;

    /**
     * The id is kept only so that create can pass it on, since both ids lead to the same body.
     */
    public ToggleLoadingCoroutine(RatingViewModel ratingViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$state = ratingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new ToggleLoadingCoroutine(this.$state, continuation, 0);
            default:
                return new ToggleLoadingCoroutine(this.$state, continuation, 1);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ToggleLoadingCoroutine toggleLoadingCoroutine = (ToggleLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.a;
                toggleLoadingCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ToggleLoadingCoroutine toggleLoadingCoroutine2 = (ToggleLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.a;
                toggleLoadingCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(obj);
                // The argument is always false. Changing it here changes every caller of both ids.
                this.$state.refresh(false);
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(obj);
                this.$state.refresh(false);
                return Unit.a;
        }
    }
}
