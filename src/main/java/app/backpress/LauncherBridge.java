package app.backpress;

import androidx.activity.compose.ActivityResultLauncherHolder;

public final class LauncherBridge extends androidx.activity.result.ActivityResultLauncher {

    public final ActivityResultLauncherHolder launcher;

    public final void launch(Object o) {
        g.d_2 ref = this.launcher.getLauncher();
        // launcher.a must be set before launch. Until then every call throws
        // IllegalStateException.
        if (ref == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        ref.A(o);
    }

    public LauncherBridge(ActivityResultLauncherHolder launcher) {
        this.launcher = launcher;
    }
}
