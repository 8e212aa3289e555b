/*
 * A no-argument callback that launches a permission request through the captured LauncherBridge
 * and returns Unit. Variant 3 requests fine and coarse location together. Every other variant
 * requests the array returned by ResultKt.notificationPermission.
 */
package app.ui2;

import app.backpress.LauncherBridge;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import app.result.ResultKt;

public final class PermissionRequestLambda implements Function0 {
    public final int variant;
    public final LauncherBridge $launcher;

    public PermissionRequestLambda(LauncherBridge launcherBridge, int i) {
        this.variant = i;
        this.$launcher = launcherBridge;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LauncherBridge launcherBridge = this.$launcher;
        switch (i) {
            // Variants 0, 1, 2 and 4 and the default behave identically.
            case 0:
                String[] notificationPermission = ResultKt.notificationPermission();
                launcherBridge.launch(notificationPermission);
                return unit;
            case 1:
                String[] notificationPermission2 = ResultKt.notificationPermission();
                launcherBridge.launch(notificationPermission2);
                return unit;
            case 2:
                String[] notificationPermission3 = ResultKt.notificationPermission();
                launcherBridge.launch(notificationPermission3);
                return unit;
            case 3:
                // Both location permissions go into one array, so the launcher receives them in a
                // single launch call.
                String[] strArr = {"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"};
                launcherBridge.launch(strArr);
                return unit;
            case 4:
                String[] notificationPermission4 = ResultKt.notificationPermission();
                launcherBridge.launch(notificationPermission4);
                return unit;
            default:
                String[] notificationPermission5 = ResultKt.notificationPermission();
                launcherBridge.launch(notificationPermission5);
                return unit;
        }
    }
}
