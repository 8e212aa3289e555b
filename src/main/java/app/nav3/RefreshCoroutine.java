/*
 * Suspend lambda that asks an AuthViewModel to load its account state. invoke first calls create
 * for a fresh instance bound to the given continuation and runs its invokeSuspend directly, which
 * calls loadAccountState and completes without suspending. The two modes take identical paths.
 */
package app.nav3;

import app.profile.AuthViewModel;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * create copies 0 as 0 and maps every other value to 1.
     */
    public final int mode;
    public final AuthViewModel repository;

    public RefreshCoroutine(AuthViewModel repository, kotlin.coroutines.Continuation continuation, int mode) {
        // Arity 2 matches Function2: invoke receives the coroutine scope and the continuation.
        super(2, continuation);
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the view model, the mode and the new continuation
        // carry over.
        switch (mode) {
            case 0:
                return new RefreshCoroutine(repository, continuation, 0);
            default:
                return new RefreshCoroutine(repository, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentMode = mode;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
        switch (currentMode) {
            case 0:
                {
                    RefreshCoroutine coroutine = (RefreshCoroutine) create(scope, continuation);
                    app.common.Unit unit = app.common.Unit.INSTANCE;
                    // The copy runs, not this instance, so each launch has its own continuation
                    // state; whatever invokeSuspend returns is dropped and Unit returned.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RefreshCoroutine coroutine = (RefreshCoroutine) create(scope, continuation);
                    app.common.Unit unit = app.common.Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int currentMode = mode;
        app.common.Unit unit = app.common.Unit.INSTANCE;
        AuthViewModel repository = this.repository;
        switch (currentMode) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    je.z_2.N(value);
                    // The body has no suspension point, so an exception from loadAccountState
                    // leaves invokeSuspend straight to the caller.
                    repository.loadAccountState();
                    return unit;
                }
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    je.z_2.N(value);
                    repository.loadAccountState();
                    return unit;
                }
        }
    }
}
