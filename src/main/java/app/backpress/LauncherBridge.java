/*
 * An ActivityResultLauncher that forwards to an ActivityResultLauncherHolder, so it can be handed
 * out before the real launcher exists. Launching without options fails until the holder has a
 * launcher.
 */
package app.backpress;

import androidx.activity.compose.ActivityResultLauncherHolder;

public final class LauncherBridge extends androidx.activity.result.ActivityResultLauncher {

    public final ActivityResultLauncherHolder launcher;

    public final void launch(Object o) {
        androidx.activity.result.ActivityResultLauncher ref = this.launcher.getLauncher();
        if (ref == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        ref.launch(o);
    }

    /**
     * Unlike launch(Object), this does no null check here and leaves that case to the holder.
     */
    public final void launch(Object o, androidx.core.app.ActivityOptionsCompat options) {
        this.launcher.launch(o, options);
    }

    public final void unregister() {
        this.launcher.unregister();
    }

    /**
     * Always throws, so callers must not ask this launcher for its contract.
     */
    public final androidx.activity.result.contract.ActivityResultContract getContract() {
        throw new UnsupportedOperationException("LauncherBridge holds no contract");
    }

    public LauncherBridge(ActivityResultLauncherHolder launcher) {
        this.launcher = launcher;
    }
}
