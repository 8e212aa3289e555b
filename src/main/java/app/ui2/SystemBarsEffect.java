/*
 * Suspend lambda with three kinds. Kind 0 runs an action if flag is true. Kind 1 looks up the
 * Activity behind a View and passes the inverse of flag to one of three c4 window helpers chosen
 * by SDK level. Kind 2 receives a Boolean as its first argument, stores it in flag and calls a()
 * on a w0.x8_2 when it is false. create copies the captured values into a fresh instance, and
 * invoke runs that copy's invokeSuspend at once.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Not final because kind 2 receives its value in create, after construction.
     */
    public boolean flag;
    public final Object target;

    public SystemBarsEffect(boolean flag, kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.flag = flag;
        this.target = action;
    }

    public SystemBarsEffect(View view, boolean flag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.target = view;
        this.flag = flag;
    }

    /**
     * flag keeps its default false here until create assigns the incoming Boolean.
     */
    public SystemBarsEffect(w0.x8_2 state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.target = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SystemBarsEffect(this.flag, (kotlin.jvm.functions.Function0) this.target, continuation);
            case 1:
                return new SystemBarsEffect((View) this.target, this.flag, continuation);
            default:
                SystemBarsEffect systemBarsEffect = new SystemBarsEffect((w0.x8_2) this.target, continuation);
                // For kind 2 the value argument is a Boolean rather than a scope, and it becomes
                // the copy's flag.
                systemBarsEffect.flag = (Boolean) value;
                return systemBarsEffect;
        }
    }

    @Override
    public final Object invoke(Object arg, Object continuationArg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((SystemBarsEffect) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(ie.a0_2.a);
                return ie.a0_2.a;
            case 1:
                ((SystemBarsEffect) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(ie.a0_2.a);
                return ie.a0_2.a;
            default:
                // Kind 2's first argument is cast to Boolean, so any other type fails here with
                // ClassCastException.
                Boolean bool = (Boolean) arg;
                bool.booleanValue();
                ((SystemBarsEffect) create(bool, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(ie.a0_2.a);
                return ie.a0_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;

        kotlin.Unit unit = ie.a0_2.a;
        Object targetObj = this.target;
        switch (kind) {
            case 0:
                je.z_2.N(result);
                if (this.flag) {
                    ((kotlin.jvm.functions.Function0) targetObj).invoke();
                }
                return unit;
            case 1:
                je.z_2.N(result);
                Context context = ((View) targetObj).getContext();
                // A context that is not an Activity, such as a ContextWrapper, ends the effect
                // with nothing changed; so does a missing window.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // The helper gets the inverse of flag: a true flag passes false.
                        boolean negated = !this.flag;
                        int sdkInt = Build.VERSION.SDK_INT;
                        (sdkInt >= 35 ? new c4.d1_2(window) : sdkInt >= 30 ? new c4.c1_2(window) : new c4.b1_2(window)).C(negated);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            default:
                je.z_2.N(result);
                // Only a false flag triggers a() on the target; true leaves it untouched.
                if (!this.flag) {
                    ((w0.x8_2) targetObj).a();
                }
                return unit;
        }
    }
}
