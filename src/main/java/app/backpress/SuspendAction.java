/*
 * A coroutine lambda with four variants chosen by kind, each taking a receiver and a continuation.
 * create builds a fresh instance of the same kind, and invoke runs that copy's body at once.
 * invokeSuspend first passes the resume value to z_2.N. Kind 2 then returns the calling thread's
 * Choreographer, while the other kinds return Unit.
 */
package app.backpress;

import android.view.Choreographer;

import kotlinx.coroutines.CoroutineScope;

import ie.a0_2;

import je.z_2;

import androidx.compose.foundation.gestures.ScrollScope;

public final class SuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    /**
     * i is the arity handed to SuspendLambda; create always passes 2, matching Function2.
     */
    public SuspendAction(int i, kotlin.coroutines.Continuation c, int kind) {
        super(i, c);
        this.kind = kind;
    }

    /**
     * The receiver o is not kept; only the continuation is carried into the new instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation c) {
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
        // Each branch casts its receiver (Flow, FlowCollector, CoroutineScope, ScrollScope), so a
        // receiver of the wrong type throws. Kinds 0, 1 and 3 discard the body's result and return
        // Unit; only kind 2 passes it back, so its caller gets the Choreographer.
        switch (kind) {
            case 0: {
                SuspendAction action =
                        (SuspendAction) create((kotlinx.coroutines.flow.Flow) o, (kotlin.coroutines.Continuation) o1);
                kotlin.Unit unit = a0_2.a;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendAction action =
                        (SuspendAction) create((kotlinx.coroutines.flow.FlowCollector) o, (kotlin.coroutines.Continuation) o1);
                kotlin.Unit unit = a0_2.a;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendAction action =
                        (SuspendAction) create((CoroutineScope) o, (kotlin.coroutines.Continuation) o1);
                return action.invokeSuspend(a0_2.a);
            }
            default: {
                SuspendAction action =
                        (SuspendAction) create((ScrollScope) o, (kotlin.coroutines.Continuation) o1);
                kotlin.Unit unit = a0_2.a;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        kotlin.Unit unit = a0_2.a;
        switch (kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(o);
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(o);
                return unit;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(o);
                // Choreographer.getInstance() is per thread and throws if the calling thread has
                // no Looper, so kind 2 must resume on such a thread.
                return Choreographer.getInstance();
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                z_2.N(o);
                return unit;
            }
        }
    }
}
