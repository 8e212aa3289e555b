package app.result;

import android.os.Build;

/**
 * The permissions to ask for before showing notifications: POST_NOTIFICATIONS exists from API 33
 * on; earlier releases grant notifications without asking, so the list is empty there.
 */
public final class ResultKt {
    public static String[] notificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.POST_NOTIFICATIONS"};
        }
        return new String[0];
    }
}
