package app.ui2;

/**
 * The outcome depends on isEnabled and forceFlag together. Only when both are true does the
 * callback take a different path.
 */
public final class ConfirmAction implements we.a_2 {
    public final int kind;
    public final ie.e_2 callback;
    public final boolean isEnabled;
    public final boolean forceFlag;
    public final Object value;

    public ConfirmAction(we.c_2 callback, boolean isEnabled, boolean forceFlag, String text) {
        this.kind = 1;
        this.callback = callback;
        this.isEnabled = isEnabled;
        this.forceFlag = forceFlag;
        this.value = text;
    }

    public ConfirmAction(boolean isEnabled, boolean forceFlag, we.a_2 callback, z0.v0_2 state) {
        this.kind = 0;
        this.isEnabled = isEnabled;
        this.forceFlag = forceFlag;
        this.callback = callback;
        this.value = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ie.a0_2 unit = ie.a0_2.a;
        boolean enabled = this.isEnabled;
        boolean force = this.forceFlag;
        ie.e_2 target = this.callback;
        switch (kind) {
            case 0:
                we.a_2 function0 = (we.a_2) target;
                z0.v0_2 mutableState = (z0.v0_2) this.value;
                // With both flags set, the state becomes true and function0 does not run.
                // Otherwise function0 runs directly.
                if (enabled && force) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    function0.invoke();
                }
                return unit;
            default:
                we.c_2 function1 = (we.c_2) target;
                String str = (String) this.value;
                // With both flags set, the callback receives an empty string instead of the
                // captured text. Otherwise the text passes through unchanged.
                if (enabled && force) {
                    str = "";
                }
                function1.invoke(str);
                return unit;
        }
    }
}
