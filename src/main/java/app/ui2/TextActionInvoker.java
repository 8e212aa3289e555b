/*
 * Submit action that reads two Compose states when invoked and passes their values to a
 * two-argument callback, shaped by mode. Mode 0 passes a String and a Set unchanged, mode 1 trims
 * both strings, mode 2 passes the first string and a SanteUi's city, and mode 3 trims only the
 * first. Any other mode does nothing when the first string is blank and otherwise behaves like
 * mode 3.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.profile.SanteUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.Set;

public final class TextActionInvoker implements Function0 {
    public final int mode;
    public final Function2 callback;
    /**
     * Read as a String in every mode, so its value must be one or the cast throws
     * ClassCastException.
     */
    public final MutableState firstValue;
    /**
     * Holds a Set in mode 0, a SanteUi in mode 2 and a String otherwise; the mode must match what
     * it contains, or the cast fails.
     */
    public final MutableState secondValue;

    public TextActionInvoker(Function2 callback, MutableState firstValue, MutableState secondValue, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final Object invoke() {
        int mode = this.mode;

        Function2 callback =
                this.callback;

        State firstValue =
                this.firstValue;

        State secondValue =
                this.secondValue;

        switch (mode) {
            case 0: {
                String first =
                        (String)
                                firstValue.getValue();

                Set second =
                        (Set)
                                secondValue.getValue();

                callback.invoke(
                        first,
                        second
                );

                return Unit.INSTANCE;
            }

            case 1: {
                // StringsKt.trim strips leading and trailing whitespace, so "  abc " is sent as
                // "abc".
                String first =
                        StringsKt.trim(
                                (String)
                                        firstValue.getValue()
                        ).toString();

                String second =
                        StringsKt.trim(
                                (String)
                                        secondValue.getValue()
                        ).toString();

                callback.invoke(
                        first,
                        second
                );

                return Unit.INSTANCE;
            }

            case 2: {
                String first =
                        (String)
                                firstValue.getValue();

                // Only the city is taken from the SanteUi; the rest of that state does not reach
                // the callback.
                String second =
                        ((SanteUi)
                                secondValue.getValue()
                        ).getCity();

                callback.invoke(
                        first,
                        second
                );

                return Unit.INSTANCE;
            }

            case 3: {
                String first =
                        StringsKt.trim(
                                (String)
                                        firstValue.getValue()
                        ).toString();

                String second =
                        (String)
                                secondValue.getValue();

                callback.invoke(
                        first,
                        second
                );

                return Unit.INSTANCE;
            }

            default: {
                // isBlank is true for a whitespace-only value such as "   ", so such input returns
                // Unit without calling the callback.
                if (
                        StringsKt.isBlank(
                                (String)
                                        firstValue.getValue()
                        )
                ) {
                    return Unit.INSTANCE;
                }

                // The state is read again after the blank check, and the trimmed copy is what gets
                // sent.
                String first =
                        StringsKt.trim(
                                (String)
                                        firstValue.getValue()
                        ).toString();

                String second =
                        (String)
                                secondValue.getValue();

                callback.invoke(
                        first,
                        second
                );

                return Unit.INSTANCE;
            }
        }
    }
}
