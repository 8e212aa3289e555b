/*
 * Supplies one shared three-argument body for a dialog's content, which DialogContentHolder wraps.
 * It casts the back-stack entry and composer, converts the flags and returns Unit without drawing
 * anything.
 */
package app.nav2;

import app.common.Unit;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

public final class DialogContent implements Function3 {
    public static final DialogContent instance = new DialogContent();

    @Override
    public final Object invoke(Object entryValue, Object composerValue, Object changedValue) {
        NavBackStackEntry entry = (NavBackStackEntry) entryValue;
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        return Unit.a;
    }
}
