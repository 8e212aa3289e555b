/*
 * Builds NavigationDestination instances for a route. b() creates one from the stored navigator
 * and content. a() finishes the destination returned by super.a() by copying the builder's four
 * transition functions onto it.
 */
package app.nav2;

import kotlin.jvm.functions.Function1;
import app.nav.NavDestination;
import app.nav.u_2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class NavigationDestinationBuilder extends u_2 {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public final ComposeNavigator navigator;
    public final ComposableLambda content;

    public NavigationDestinationBuilder(ComposeNavigator navigator, String route, ComposableLambda content) {
        super(navigator, route);
        this.navigator = navigator;
        this.content = content;
    }

    @Override
    public final NavDestination a() {
        // The cast throws ClassCastException unless super.a() yields a NavigationDestination.
        // Transitions are copied at build time, so setting them on the builder afterwards does not
        // reach a destination already built.
        NavigationDestination destination = (NavigationDestination) super.a();
        destination.enterTransition = enterTransition;
        destination.exitTransition = exitTransition;
        destination.popEnterTransition = popEnterTransition;
        destination.popExitTransition = popExitTransition;
        return destination;
    }

    @Override
    public final NavDestination b() {
        return new NavigationDestination(navigator, content);
    }
}
