/*
 * A no-argument callback that passes the captured view model, Android Context and job offer to
 * JobScreensKt.showSavedOfferToast and returns Unit. All three switch branches make the same call.
 * Despite their names, $onBookmarkToggle holds the view model and $onOpen holds the context.
 */
package app.ui2;

import android.content.Context;
import app.common.Unit;
import app.directory2.ExtJob;
import kotlin.jvm.functions.Function0;

public final class ContextActionLambda implements Function0 {
    public final int variant;
    public final ExtJob $offer;
    public final JobAlertsViewModel $onBookmarkToggle;
    public final Context $onOpen;

    public ContextActionLambda(ExtJob extJob, JobAlertsViewModel jobAlertsViewModel, Context context, int i) {
        this.variant = i;
        this.$offer = extJob;
        this.$onBookmarkToggle = jobAlertsViewModel;
        this.$onOpen = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Context context = this.$onOpen;
                    ExtJob extJob = this.$offer;
                    // The argument order is view model, context, offer, which differs from the
                    // constructor order of offer, view model, context.
                    JobScreensKt.showSavedOfferToast(this.$onBookmarkToggle, context, extJob);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context context = this.$onOpen;
                    ExtJob extJob = this.$offer;
                    JobScreensKt.showSavedOfferToast(this.$onBookmarkToggle, context, extJob);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = this.$onOpen;
                    ExtJob extJob = this.$offer;
                    JobScreensKt.showSavedOfferToast(this.$onBookmarkToggle, context, extJob);
                    return Unit.INSTANCE;
                }
        }
    }
}
