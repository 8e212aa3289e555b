/*
 * Click action with two modes chosen by constructor. Kind 0 holds a Function0 and a Boolean
 * MutableState. Kind 1 holds a Function1 and a String. When both isEnabled and forceFlag are true,
 * kind 0 sets the state to TRUE instead of running its callback, and kind 1 still runs its
 * callback but passes "" in place of the stored text.
 */
package app.ui2;

public final class ConfirmAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Function callback;
    public final boolean isEnabled;
    public final boolean forceFlag;
    public final Object value;

    /**
     * Selects kind 1: value holds the String handed to callback.
     */
    public ConfirmAction(kotlin.jvm.functions.Function1 callback, boolean isEnabled, boolean forceFlag, String text) {
        this.kind = 1;
        this.callback = callback;
        this.isEnabled = isEnabled;
        this.forceFlag = forceFlag;
        this.value = text;
    }

    /**
     * Selects kind 0: value holds the MutableState that takes over when both flags are set.
     */
    public ConfirmAction(boolean isEnabled, boolean forceFlag, kotlin.jvm.functions.Function0 callback, androidx.compose.runtime.MutableState state) {
        this.kind = 0;
        this.isEnabled = isEnabled;
        this.forceFlag = forceFlag;
        this.callback = callback;
        this.value = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        boolean enabled = this.isEnabled;
        boolean force = this.forceFlag;
        kotlin.Function target = this.callback;
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) target;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.value;
                // Only both flags true skips the callback; isEnabled true with forceFlag false
                // still calls function0.
                if (enabled && force) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    function0.invoke();
                }
                return unit;
            default:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) target;
                String str = (String) this.value;
                // With both flags true, function1 still runs but receives "" in place of the
                // stored text.
                if (enabled && force) {
                    str = "";
                }
                function1.invoke(str);
                return unit;
        }
    }
}
