/*
 * Turns a text MutableState into a no-argument callback that hands the current string to onValue,
 * with kind choosing the variant. Kinds 0 and 1 forward the value as it is, even null; kinds 2 and
 * 3 forward it and then reset the state to an empty string, but only when ef.k_2.B0 returns false
 * for it; any other kind forwards only a non-null value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextAction implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final androidx.compose.runtime.MutableState state;

    public ClearTextAction(Function1 onValue, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is read when the callback runs, not when it is built, so onValue gets
                // the latest text.
                String value = (String) this.state.getValue();
                this.onValue.invoke(value);
                return Unit.INSTANCE;
            case 1:
                String email = (String) this.state.getValue();
                this.onValue.invoke(email);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.MutableState locationState = this.state;
                if (!ef.k_2.B0((String) locationState.getValue())) {
                    String location = (String) locationState.getValue();
                    // onValue runs before the reset, so it receives the text rather than the empty
                    // string.
                    this.onValue.invoke(location);
                    locationState.setValue("");
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.MutableState textState = this.state;
                if (!ef.k_2.B0((String) textState.getValue())) {
                    String text = (String) textState.getValue();
                    this.onValue.invoke(text);
                    textState.setValue("");
                }
                return Unit.INSTANCE;
            default:
                String current = (String) this.state.getValue();
                if (current != null) {
                    this.onValue.invoke(current);
                }
                return Unit.INSTANCE;
        }
    }
}
