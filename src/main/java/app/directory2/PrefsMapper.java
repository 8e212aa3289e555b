/*
 * Suspend function of three arguments that builds a GardeState from a Boolean flag and a
 * GardeList. invoke copies its arguments into a fresh instance and runs invokeSuspend at once, and
 * invokeSuspend returns the new state without ever suspending.
 */
package app.directory2;

// Combines a flag and a GardeList into a GardeState.
public final class PrefsMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean Z$0;
    public GardeList L$0;

    public PrefsMapper(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object enabled, Object prefs, Object continuation) {
        // The casts throw ClassCastException for any other types, and a null flag throws
        // NullPointerException when it is unboxed.
        boolean enabledValue = (Boolean) enabled;
        GardeList list = (GardeList) prefs;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // A new instance for each call keeps each call's Z$0 and L$0 apart from every other call.
        PrefsMapper prefsMapper = new PrefsMapper(3, completion);
        prefsMapper.Z$0 = enabledValue;
        prefsMapper.L$0 = list;
        return prefsMapper.invokeSuspend(ie.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean enabled = this.Z$0;
        GardeList prefs = this.L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        je.z_2.N($result);
        return new GardeState(enabled, prefs);
    }
}
