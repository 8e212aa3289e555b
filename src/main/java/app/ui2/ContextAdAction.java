/*
 * Zero-argument callback that forwards its captured view model, Context and post to
 * JobScreensKt.showSavedAdToast. Every branch of the mode switch makes the same call and returns
 * ie.a0_2.a. JobAlertItemContent builds it as the second action handed to UserPostCard.
 */
package app.ui2;

import android.content.Context;
import app.directory2.UserPost;

public final class ContextAdAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final UserPost ad;
    public final JobAlertsViewModel host;
    public final Context context;

    public ContextAdAction(UserPost ad, JobAlertsViewModel host, Context context, int mode) {
        this.mode = mode;
        this.ad = ad;
        this.host = host;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                JobScreensKt.showSavedAdToast(host, context, ad);
                return ie.a0_2.a;
            case 1:
                JobScreensKt.showSavedAdToast(host, context, ad);
                return ie.a0_2.a;
            default:
                JobScreensKt.showSavedAdToast(host, context, ad);
                return ie.a0_2.a;
        }
    }
}
