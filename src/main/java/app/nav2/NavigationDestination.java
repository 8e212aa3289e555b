/*
 * Destination built by NavigationDestinationBuilder. It keeps the composable content in the field
 * named navigator, plus four mutable transition functions that the builder's a() fills from its
 * own fields.
 */
package app.nav2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.nav.NavDestination;
import androidx.compose.runtime.internal.ComposableLambda;

public final class NavigationDestination extends NavDestination {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public final Function4 navigator;

    public NavigationDestination(ComposeNavigator navigator, ComposableLambda content) {
        super(navigator);
        this.navigator = content;
    }
}
