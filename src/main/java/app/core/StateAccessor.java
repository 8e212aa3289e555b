/*
 * A Function0 over one MutableState, where kind picks a fixed read or write. Kind 0 invokes the
 * function stored in the state, and kinds 1 to 4 return the state's value with different null
 * handling. The remaining kinds write null, TRUE, FALSE, a toggled Boolean or one of two fixed
 * strings, and return ie.a0_2.a. The state is read on each call, so callers see the value current
 * at invocation, not at construction.
 */
package app.core;

import java.util.List;

import androidx.compose.runtime.State;

public final class StateAccessor implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final androidx.compose.runtime.MutableState stateRef;

    public StateAccessor(final androidx.compose.runtime.MutableState stateRef, final int kind) {
        this.kind = kind;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // The state holds a Function0, so its current lambda is called on each invoke;
            // PrefetchContent uses this to give its factory a live view of itemProviderState.
            case 0 -> ((kotlin.jvm.functions.Function0) this.stateRef.getValue()).invoke();
            case 1 -> {
                final State state = this.stateRef;
                // Only kind 1 tolerates a null stateRef; the other kinds dereference it directly.
                yield (state != null ? (List) state.getValue() : null);
            }
            case 2 -> {
                final Boolean flag = (Boolean) this.stateRef.getValue();
                // The unboxing throws NullPointerException if the state holds null, so kind 2
                // needs a Boolean to be present.
                flag.booleanValue();
                yield flag;
            }
            case 3 -> {
                final androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) this.stateRef.getValue();
                // Kinds 3 and 4 are identical: a null LayoutCoordinates goes to v.a_2.d with a
                // message, and the throw follows in case that call returns.
                if (coordinates == null) {
                    v.a_2.d("Required value was null.");
                    throw new kotlin.KotlinNothingValueException();
                }
                yield coordinates;
            }
            case 4 -> {
                final androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) this.stateRef.getValue();
                if (coordinates == null) {
                    v.a_2.d("Required value was null.");
                    throw new kotlin.KotlinNothingValueException();
                }
                yield coordinates;
            }
            case 5 -> {
                // Kinds 5, 8, 9, 20, 24 and 27 clear the state to null. Kinds 6, 10, 15, 21, 25
                // and 28 set TRUE. Kinds 7, 11, 13, 14, 16, 22, 23 and 26 and the default set
                // FALSE.
                this.stateRef.setValue(null);
                yield ie.a0_2.a;
            }
            case 6 -> {
                this.stateRef.setValue(Boolean.TRUE);
                yield ie.a0_2.a;
            }
            case 7 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 8 -> {
                this.stateRef.setValue(null);
                yield ie.a0_2.a;
            }
            case 9 -> {
                this.stateRef.setValue(null);
                yield ie.a0_2.a;
            }
            case 10 -> {
                this.stateRef.setValue(Boolean.TRUE);
                yield ie.a0_2.a;
            }
            case 11 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 12 -> {
                final androidx.compose.runtime.MutableState toggled = this.stateRef;
                // Kinds 12 and 17 flip the stored Boolean, so false becomes true and true becomes
                // false; a null value throws on unboxing.
                toggled.setValue(!(Boolean) toggled.getValue());
                yield ie.a0_2.a;
            }
            case 13 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 14 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 15 -> {
                this.stateRef.setValue(Boolean.TRUE);
                yield ie.a0_2.a;
            }
            case 16 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 17 -> {
                final androidx.compose.runtime.MutableState toggled = this.stateRef;
                toggled.setValue(!(Boolean) toggled.getValue());
                yield ie.a0_2.a;
            }
            case 18 -> {
                // Kinds 18 and 19 store the plain strings "correct" and "remove" instead of a
                // Boolean.
                this.stateRef.setValue("correct");
                yield ie.a0_2.a;
            }
            case 19 -> {
                this.stateRef.setValue("remove");
                yield ie.a0_2.a;
            }
            case 20 -> {
                this.stateRef.setValue(null);
                yield ie.a0_2.a;
            }
            case 21 -> {
                this.stateRef.setValue(Boolean.TRUE);
                yield ie.a0_2.a;
            }
            case 22 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 23 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 24 -> {
                this.stateRef.setValue(null);
                yield ie.a0_2.a;
            }
            case 25 -> {
                this.stateRef.setValue(Boolean.TRUE);
                yield ie.a0_2.a;
            }
            case 26 -> {
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
            case 27 -> {
                this.stateRef.setValue(null);
                yield ie.a0_2.a;
            }
            case 28 -> {
                this.stateRef.setValue(Boolean.TRUE);
                yield ie.a0_2.a;
            }
            default -> {
                // The default covers kind 29 and above as well as negative kinds.
                this.stateRef.setValue(Boolean.FALSE);
                yield ie.a0_2.a;
            }
        };
    }
}
