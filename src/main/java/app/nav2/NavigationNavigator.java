/*
 * Navigator annotated with the name "navigation". Its a() and g_3() each return a new
 * NavigatorWrapper bound to this navigator on every call.
 */
package app.nav2;

import app.nav.NavDestination;
import app.nav.NavGraph;
import app.nav.j0_2;
import app.nav.l0_2;
import app.nav.x_2;

@j0_2("navigation")
public final class NavigationNavigator extends x_2 {
    public NavigationNavigator(l0_2 state) {
        super(state);
    }

    @Override
    public final NavDestination a() {
        return new NavigatorWrapper(this);
    }

    @Override
    public final NavGraph g_3() {
        return new NavigatorWrapper(this);
    }
}
