/*
 * Both kinds make the same ProfileComponents.ContactButtons call with the stored
 * ContactAvailability and Function1, so kind has no effect on what is drawn.
 */
package app.ui;

public final class ContextLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ContactAvailability onEvent;
    public final kotlin.jvm.functions.Function1 state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // J always gets the constant 1, and the second argument is only type-checked by
                // the cast.
                ProfileComponents.ContactButtons(this.onEvent, this.state, composer, z0.p_2.J(1));
                return ie.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ProfileComponents.ContactButtons(this.onEvent, this.state, composer2, z0.p_2.J(1));
                return ie.a0_2.a;
        }
    }

    public ContextLambda(ContactAvailability contactAvailability, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        // Only i2 is kept, as kind.
        this.kind = i2;
        this.onEvent = contactAvailability;
        this.state = function1;
    }
}
