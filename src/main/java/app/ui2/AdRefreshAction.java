/*
 * Zero-argument callback that forwards its captured view model, state holder and post to
 * JobScreensKt.selectAd. All three switch branches make the same call and return ie.a0_2.a, so the
 * mode value does not change the result. JobAlertItemContent builds it as the select action of a
 * UserPostCard.
 */
package app.ui2;

import app.directory2.UserPost;

public final class AdRefreshAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final UserPost ad;
    public final JobAlertsViewModel host;
    public final androidx.compose.runtime.MutableState adState;

    public AdRefreshAction(UserPost ad, JobAlertsViewModel host, androidx.compose.runtime.MutableState adState, int mode) {
        this.mode = mode;
        this.ad = ad;
        this.host = host;
        this.adState = adState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                JobScreensKt.selectAd(host, adState, ad);
                return ie.a0_2.a;
            case 1:
                JobScreensKt.selectAd(host, adState, ad);
                return ie.a0_2.a;
            default:
                JobScreensKt.selectAd(host, adState, ad);
                return ie.a0_2.a;
        }
    }
}
