/*
 * A NavGraph subclass that only forwards its provider to NavGraph's constructor.
 */
package app.nav2;

import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;

public final class NavigatorWrapper extends NavGraph {
    public NavigatorWrapper(NavGraphNavigator provider) {
        super(provider);
    }
}
