/*
 * Callback that changes one MutableState in a way chosen by kind at construction. Kind 0 toggles a
 * Boolean. Other kinds set TRUE, FALSE or null. Kind 28 writes nothing and instead returns the
 * LayoutCoordinates held in the state. Kinds not listed fall to default and set FALSE. Every kind
 * except 28 returns Unit.
 */
package app.ui2;

public final class StateSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState stateHolder;

    public StateSetter(androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        // FALSE is looked up once and shared by all the kinds that clear the flag.
        Boolean bool = Boolean.FALSE;
        switch (kind) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.stateHolder;
                // Reads then writes the inverse: false becomes true, and a second call sets it
                // back to false.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 1:
                // Kinds 1, 2, 3, 10, 12, 16 to 18 and 24 to 26 all set TRUE.
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 2:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 3:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 4:
                // Kinds 4, 9, 11, 13, 19 to 23, 27 and default all set FALSE.
                this.stateHolder.setValue(bool);
                break;
            case 5:
                // Kinds 5 to 8, 14 and 15 set null, so their states must accept a nullable value.
                this.stateHolder.setValue(null);
                break;
            case 6:
                this.stateHolder.setValue(null);
                break;
            case 7:
                this.stateHolder.setValue(null);
                break;
            case 8:
                this.stateHolder.setValue(null);
                break;
            case 9:
                this.stateHolder.setValue(bool);
                break;
            case 10:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 11:
                this.stateHolder.setValue(bool);
                break;
            case 12:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 13:
                this.stateHolder.setValue(bool);
                break;
            case 14:
                this.stateHolder.setValue(null);
                break;
            case 15:
                this.stateHolder.setValue(null);
                break;
            case 16:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 17:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 18:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 19:
                this.stateHolder.setValue(bool);
                break;
            case 20:
                this.stateHolder.setValue(bool);
                break;
            case 21:
                this.stateHolder.setValue(bool);
                break;
            case 22:
                this.stateHolder.setValue(bool);
                break;
            case 23:
                this.stateHolder.setValue(bool);
                break;
            case 24:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 25:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 26:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 27:
                this.stateHolder.setValue(bool);
                break;
            case 28:
                // Kind 28 is the only read path: the LayoutCoordinates becomes invoke's result in
                // place of Unit.
                androidx.compose.ui.layout.LayoutCoordinates valueOrThrow = (androidx.compose.ui.layout.LayoutCoordinates) this.stateHolder.getValue();
                if (valueOrThrow != null) {
                    return valueOrThrow;
                }
                // On null, d is called with the message and a KotlinNothingValueException follows,
                // so this path never returns null.
                v.a_2.d("Required value was null.");
                throw new kotlin.KotlinNothingValueException();
            default:
                this.stateHolder.setValue(bool);
                break;
        }
        return unit;
    }
}
