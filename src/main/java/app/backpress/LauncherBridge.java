package app.backpress;

import app.backpress.a_2;

public final class LauncherBridge extends hg.a_2 {

    public final a_2 launcher;

    public final void launch(Object o) {
        g.d_2 ref = this.launcher.a;
        // launcher.a must be set before launch. Until then every call throws
        // IllegalStateException.
        if (ref == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        ref.A(o);
    }

    public LauncherBridge(a_2 launcher) {
        this.launcher = launcher;
    }
}
