/*
 * Runs as a Function0 that first sets a boolean MutableState to false and then invokes a stored
 * callback, whatever kind was given.
 */
package app.ui;

public final class DismissThenRun implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Every kind writes Boolean.FALSE, and any kind past 5 takes the default.
            case 0:
                // The state is cleared before the action runs, so the action and anything it
                // triggers already read false. If the action throws, the state stays false.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return ie.a0_2.a;
        }
    }

    public DismissThenRun(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        // kind only picks a switch branch, and every branch does the same two steps.
        this.kind = i;
        this.action = function0;
        this.state = mutableState;
    }
}
