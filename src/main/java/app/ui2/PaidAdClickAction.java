/*
 * Click handler for a PaidAd. When ef.k_2.B0 of the link URL is false, it opens that URL through
 * LinkUtils.openLink. Otherwise it falls back to the onProfileClick callback with the ad's profile
 * id.
 */
package app.ui2;

import android.content.Context;

import app.util.LinkUtils;
import com.evletia.annuairepro242.data.model.PaidAd;

public final class PaidAdClickAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final PaidAd ad;
    public final Context context;
    public final kotlin.jvm.functions.Function1 onProfileClick;

    public PaidAdClickAction(PaidAd ad, Context context, kotlin.jvm.functions.Function1 onProfileClick, int mode) {
        this.mode = mode;
        this.ad = ad;
        this.context = context;
        this.onProfileClick = onProfileClick;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    PaidAd ad = this.ad;
                    if (!ef.k_2.B0(ad.getLinkUrl())) {
                        String linkUrl = ad.getLinkUrl();
                        LinkUtils.openLink(context, linkUrl);
                    } else if (!ef.k_2.B0(ad.getProfileId())) {
                        String profileId = ad.getProfileId();
                        onProfileClick.invoke(profileId);
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    PaidAd ad = this.ad;
                    if (!ef.k_2.B0(ad.getLinkUrl())) {
                        String linkUrl = ad.getLinkUrl();
                        LinkUtils.openLink(context, linkUrl);
                    } else {
                        // Other modes skip the profile id check, so onProfileClick receives the id
                        // whatever ef.k_2.B0 would return for it.
                        String profileId = ad.getProfileId();
                        onProfileClick.invoke(profileId);
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
