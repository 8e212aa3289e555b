package app.nav3;

import app.profile.AuthViewModel;

/**
 * Coroutine body that reloads account state on the given view model. Mode 0 and every other mode
 * run the same steps.
 */
public final class RefreshCoroutine extends oe.SuspendLambda implements app.function.Function2 {
    public final int mode;
    public final AuthViewModel repository;

    public RefreshCoroutine(AuthViewModel repository, me.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final me.Continuation create(Object value, me.Continuation continuation) {
        switch (mode) {
            case 0:
                // The copy keeps only 0 or 1 as its mode, so any nonzero mode becomes 1.
                return new RefreshCoroutine(repository, continuation, 0);
            default:
                return new RefreshCoroutine(repository, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentMode = mode;
        app.ui.screen.CoroutineScope scope = (app.ui.screen.CoroutineScope) first;
        me.Continuation continuation = (me.Continuation) second;
        switch (currentMode) {
            case 0:
                {
                    RefreshCoroutine coroutine = (RefreshCoroutine) create(scope, continuation);
                    app.common.Unit unit = app.common.Unit.INSTANCE;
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
                    ne.CoroutineSingletons suspended = ne.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The resume value goes through je.z_2.N first. Nothing here suspends, so
                    // COROUTINE_SUSPENDED is never returned and loadAccountState runs before Unit
                    // comes back.
                    je.z_2.N(value);
                    repository.loadAccountState();
                    return unit;
                }
            default:
                {
                    ne.CoroutineSingletons suspended = ne.CoroutineSingletons.COROUTINE_SUSPENDED;
                    je.z_2.N(value);
                    repository.loadAccountState();
                    return unit;
                }
        }
    }
}
