/*
 * Stores a string and a MutableState and, when invoked, writes the string into that state and
 * returns Unit.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateStringSetter implements Function0 {
    /**
     * All five branches (0 to 3 and default) make the same setValue call, so kind does not change
     * the behaviour.
     */
    public final int kind;
    public final String text;
    public final MutableState state;

    public StateStringSetter(String text, MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String text = this.text;
                    // setValue replaces whatever the state held; invoking twice writes the same
                    // text again, and readers of the MutableState then see the stored text.
                    state.setValue(text);
                    break;
                }
            case 1:
                {
                    String text = this.text;
                    state.setValue(text);
                    break;
                }
            case 2:
                {
                    String text = this.text;
                    state.setValue(text);
                    break;
                }
            case 3:
                {
                    String text = this.text;
                    state.setValue(text);
                    break;
                }
            default:
                {
                    String text = this.text;
                    state.setValue(text);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
