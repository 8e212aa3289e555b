package app.nav2;

import z0.x_2;

/**
 * Calling a() has no effect; it exists only so a handler object can be passed.
 */
public final class NoOpHandler implements x_2 {
    @Override
    public final void a() {
    }
}
