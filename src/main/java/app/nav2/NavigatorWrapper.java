package app.nav2;

import app.nav.NavGraph;
import app.nav.x_2;

/**
 * Adds nothing to NavGraph; it only ties a graph to the provider it was built with.
 */
public final class NavigatorWrapper extends NavGraph {
    public NavigatorWrapper(x_2 provider) {
        super(provider);
    }
}
