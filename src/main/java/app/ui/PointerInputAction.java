package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.core.SwitchLambda;

/**
 * Pointer handler that starts gesture detection with a scale animation on state and visible.
 * Clicks go through a SwitchLambda built with tag 24.
 */
public final class PointerInputAction implements PointerInputEventHandler {
    public final z0.a1_2 state;
    public final z0.v0_2 visible;
    public final we.a_2 onClick;

    public PointerInputAction(z0.a1_2 state, z0.v0_2 visible, we.a_2 onClick) {
        this.state = state;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(j2.a0_2 pointerScope, me.c_2 continuation) {
        Object outcome;
        Object gestureResult = s.z2_2.d(pointerScope, new AnimatedScaleLambda(this.state, this.visible, 1), null, new SwitchLambda(24, this.onClick, this.state), continuation, 6);
        // A suspended result must be returned unchanged so the coroutine can resume later.
        // Otherwise the usual completion value is returned.
        if (gestureResult == ne.a_2.COROUTINE_SUSPENDED) {
            outcome = gestureResult;
        } else {
            outcome = ie.a0_2.a;
        }
        return outcome;
    }
}
