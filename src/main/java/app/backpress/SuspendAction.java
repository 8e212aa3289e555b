package app.backpress;

import android.view.Choreographer;

import app.ui.screen.c0_2;

import app.common.a0_2;

import je.z_2;

import s.u1_2;

public final class SuspendAction extends oe.i_2 implements we.e_2 {

    public final int kind;

    public SuspendAction(int i, me.c_2 c, int kind) {
        super(i, c);
        this.kind = kind;
    }

    /**
     * Every copy keeps this kind and arity 2. The incoming value o is not captured.
     */
    @Override
    public final me.c_2 create(Object o, me.c_2 c) {
        switch (kind) {
            case 0:
                return new SuspendAction(2, c, 0);
            case 1:
                return new SuspendAction(2, c, 1);
            case 2:
                return new SuspendAction(2, c, 2);
            default:
                return new SuspendAction(2, c, 3);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0, 1 and 3 discard the body's result and return unit. Kind 2 returns what
        // invokeSuspend yields.
        switch (kind) {
            case 0: {
                // A first argument of the wrong type for this kind throws ClassCastException.
                SuspendAction action =
                        (SuspendAction) create((lf.i_2) o, (me.c_2) o1);
                a0_2 unit = a0_2.a;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendAction action =
                        (SuspendAction) create((lf.j_2) o, (me.c_2) o1);
                a0_2 unit = a0_2.a;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendAction action =
                        (SuspendAction) create((c0_2) o, (me.c_2) o1);
                return action.invokeSuspend(a0_2.a);
            }
            default: {
                SuspendAction action =
                        (SuspendAction) create((u1_2) o, (me.c_2) o1);
                a0_2 unit = a0_2.a;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        a0_2 unit = a0_2.a;
        switch (kind) {
            case 0: {
                // Every branch finishes without suspending, so COROUTINE_SUSPENDED is never
                // returned.
                ne.a_2 state = ne.a_2.COROUTINE_SUSPENDED;
                z_2.N(o);
                return unit;
            }
            case 1: {
                ne.a_2 state = ne.a_2.COROUTINE_SUSPENDED;
                z_2.N(o);
                return unit;
            }
            case 2: {
                ne.a_2 state = ne.a_2.COROUTINE_SUSPENDED;
                z_2.N(o);
                // This is the calling thread's Choreographer. getInstance throws
                // IllegalStateException on a thread without a Looper.
                return Choreographer.getInstance();
            }
            default: {
                ne.a_2 state = ne.a_2.COROUTINE_SUSPENDED;
                z_2.N(o);
                return unit;
            }
        }
    }
}
