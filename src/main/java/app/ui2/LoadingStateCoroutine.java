/*
 * Coroutine body, shaped as a Kotlin suspend lambda, whose only effect is to set the shared
 * loading state to true. invoke builds a fresh instance through create, bound to the given
 * continuation and keeping the same kind, then runs invokeSuspend once with Unit. The body has no
 * suspension point, so it completes in that single step. Kinds 0 and 1 behave identically.
 */
package app.ui2;

import app.common.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loading;
    public final int kind;

    public LoadingStateCoroutine(MutableState loading, Continuation continuation, int kind) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.loading = loading;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LoadingStateCoroutine(this.loading, continuation, 0);
            default:
                return new LoadingStateCoroutine(this.loading, continuation, 1);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                Continuation continuation = (Continuation) second;
                // Each call runs on a new instance from create; the value invokeSuspend returns is
                // dropped and Unit is returned in its place.
                LoadingStateCoroutine loadingStateCoroutine = (LoadingStateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                loadingStateCoroutine.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) first;
                Continuation continuation2 = (Continuation) second;
                LoadingStateCoroutine loadingStateCoroutine2 = (LoadingStateCoroutine) create(coroutineScope2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                loadingStateCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the stored exception if the resumed result is a failure, before any
                // state is written.
                ResultKt.throwOnFailure(result);
                // The MutableState is the one passed in by the creator, so anything reading it
                // sees true after this runs.
                this.loading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.loading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
