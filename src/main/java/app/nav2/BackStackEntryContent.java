/*
 * Supplies one shared four-argument body for a back-stack entry's content, which
 * BackStackEntryContentHolder wraps as a composable lambda. It casts its arguments and returns
 * Unit without drawing anything.
 */
package app.nav2;

import app.common.Unit;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class BackStackEntryContent implements Function4 {
    public static final BackStackEntryContent instance = new BackStackEntryContent();

    @Override
    public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object changedValue) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
        NavBackStackEntry entry = (NavBackStackEntry) entryValue;
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        return Unit.a;
    }
}
