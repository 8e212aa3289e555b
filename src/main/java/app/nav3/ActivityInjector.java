/*
 * Fills the injected fields of a MainActivity from the application-wide AppGraph once the
 * activity's context is available, reaching the graph through the activity's generated component
 * cast to FeatureFlagsProvider.
 */
package app.nav3;

import com.evletia.annuairepro242.MainActivity;

import app.directory2.WhatsAppVerifier;

public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public ActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        MainActivity activity = this.activity;
        // Inject the activity's dependencies only once.
        if (!activity.injected) {
            activity.injected = true;
            AppGraph graph = ((FeatureFlagsProvider) activity.generatedComponent()).graph;
            // The casts, not the field names, say what each provider returns; ServiceProvider
            // casts these same four fields to the same types.
            activity.engagementSync = (app.engagement.EngagementSyncManager) graph.savedJobsRepo.get();
            activity.appUpdater = (app.update.UpdateChecker) graph.companyRepo.get();
            activity.reviewPrompter = (app.update.ReviewPrompter) graph.contactRepo.get();
            activity.waLoginRepository = (WhatsAppVerifier) graph.eventsRepo.get();
        }
    }
}
