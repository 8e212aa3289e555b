package app.nav2;

import app.function.Function1;
import app.function.Function4;
import app.nav.NavDestination;
import j1.ComposableLambda;

/**
 * Transition functions stay null until a builder copies them in.
 */
public final class NavigationDestination extends NavDestination {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public final Function4 navigator;

    public NavigationDestination(ComposeNavigator navigator, ComposableLambda content) {
        super(navigator);
        // Despite its name, this field holds the content lambda; the ComposeNavigator goes to the
        // superclass.
        this.navigator = content;
    }
}
