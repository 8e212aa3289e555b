/*
 * Supplies pointer handling for a composable. invoke passes three things to s.z2_2.d: the pointer
 * scope, an AnimatedScaleLambda over the float state and the visibility state, and a SwitchLambda
 * that wraps onClick together with the same float state.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.core.SwitchLambda;

public final class PointerInputAction implements PointerInputEventHandler {
    public final androidx.compose.runtime.MutableFloatState state;
    public final androidx.compose.runtime.MutableState visible;
    public final kotlin.jvm.functions.Function0 onClick;

    public PointerInputAction(androidx.compose.runtime.MutableFloatState state, androidx.compose.runtime.MutableState visible, kotlin.jvm.functions.Function0 onClick) {
        this.state = state;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
        Object outcome;
        Object gestureResult = s.z2_2.d(pointerScope, new AnimatedScaleLambda(this.state, this.visible, 1), null, new SwitchLambda(24, this.onClick, this.state), continuation, 6);
        // COROUTINE_SUSPENDED must be returned as it is so that the caller suspends. Any other
        // result is replaced by ie.a0_2.a.
        if (gestureResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = gestureResult;
        } else {
            outcome = ie.a0_2.a;
        }
        return outcome;
    }
}
