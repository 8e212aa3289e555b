/*
 * Application-wide component that owns the long-lived bindings: the constructor wraps 28
 * DependencyProvider objects, each holding this graph and an index from 0 to 27, and stores them
 * in named fields. AppComponent, ServiceProvider and ActivityInjector read those fields directly
 * and cast what get returns, so each field's meaning is fixed by those casts rather than by its
 * name. The retained and service component builders both receive this same graph, which is how
 * every narrower scope reaches the application bindings.
 */
package app.nav3;

import app.engagement.EngagementHost;

public final class AppGraph implements ActionModeAction, EngagementHost, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Same object as this; the builder methods pass it on.
     */
    public final AppGraph self = this;
    /**
     * ServiceProvider reads it to supply the Application to LocationSearchViewModel.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appContext;
    public final vd.Provider firestoreRepo;
    public final vd.Provider keyValueStore;
    /**
     * Despite its name, ServiceProvider casts what this provider returns to FirebaseFirestore;
     * check the casts there before reusing any field here.
     */
    public final vd.Provider jobSearchRepo;
    public final vd.Provider preferencesRepo;
    public final vd.Provider firestoreSource;
    public final vd.Provider applicationsRepo;
    public final vd.Provider jobAlertsRepo;
    public final vd.Provider feedRepo;
    public final vd.Provider profileRepo;
    public final vd.Provider savedJobsRepo;
    public final vd.Provider companyRepo;
    public final vd.Provider contactRepo;
    public final vd.Provider eventsRepo;
    public final vd.Provider notificationsRepo;
    public final vd.Provider syncRepo;
    public final vd.Provider remoteConfigRepo;
    public final vd.Provider settingsRepo;
    public final vd.Provider cacheRepo;
    public final vd.Provider searchHistoryRepo;
    public final vd.Provider rewardsRepo;
    public final vd.Provider messagesRepo;
    public final vd.Provider userRepo;
    public final vd.Provider reviewsRepo;
    public final vd.Provider tokenRepo;
    public final vd.Provider bookmarksRepo;
    public final vd.Provider adsRepo;
    public final vd.Provider analyticsRepo;
    public final vd.Provider applyRepo;

    public AppGraph(dagger.hilt.android.internal.modules.ApplicationContextModule appContext) {
        this.appContext = appContext;
        // Each provider is identified by its binding index.
        firestoreRepo = vd.a_2.a(new DependencyProvider(this, 0));
        // Indices are assigned out of order (0, 2, 4, 3, 1, ...) and each of 0 through 27 appears
        // once; this numbering is separate from ServiceProvider's, so index 0 here is
        // firestoreRepo while ServiceProvider's case 0 builds a view model from jobSearchRepo.
        keyValueStore = vd.a_2.a(new DependencyProvider(this, 2));
        jobSearchRepo = vd.a_2.a(new DependencyProvider(this, 4));
        preferencesRepo = vd.a_2.a(new DependencyProvider(this, 3));
        firestoreSource = vd.a_2.a(new DependencyProvider(this, 1));
        applicationsRepo = vd.a_2.a(new DependencyProvider(this, 7));
        jobAlertsRepo = vd.a_2.a(new DependencyProvider(this, 6));
        feedRepo = vd.a_2.a(new DependencyProvider(this, 9));
        profileRepo = vd.a_2.a(new DependencyProvider(this, 8));
        savedJobsRepo = vd.a_2.a(new DependencyProvider(this, 5));
        companyRepo = vd.a_2.a(new DependencyProvider(this, 10));
        contactRepo = vd.a_2.a(new DependencyProvider(this, 11));
        eventsRepo = vd.a_2.a(new DependencyProvider(this, 12));
        notificationsRepo = vd.a_2.a(new DependencyProvider(this, 14));
        syncRepo = vd.a_2.a(new DependencyProvider(this, 16));
        remoteConfigRepo = vd.a_2.a(new DependencyProvider(this, 17));
        settingsRepo = vd.a_2.a(new DependencyProvider(this, 15));
        cacheRepo = vd.a_2.a(new DependencyProvider(this, 18));
        searchHistoryRepo = vd.a_2.a(new DependencyProvider(this, 19));
        rewardsRepo = vd.a_2.a(new DependencyProvider(this, 20));
        messagesRepo = vd.a_2.a(new DependencyProvider(this, 13));
        userRepo = vd.a_2.a(new DependencyProvider(this, 21));
        reviewsRepo = vd.a_2.a(new DependencyProvider(this, 23));
        tokenRepo = vd.a_2.a(new DependencyProvider(this, 22));
        bookmarksRepo = vd.a_2.a(new DependencyProvider(this, 24));
        adsRepo = vd.a_2.a(new DependencyProvider(this, 25));
        analyticsRepo = vd.a_2.a(new DependencyProvider(this, 26));
        applyRepo = vd.a_2.a(new DependencyProvider(this, 27));
    }

    // Each activity's retained component is built from here, once per activity (kept across
    // configuration changes by Hilt's retained view model).
    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(self);
    }

    // Each service's component (ScopedModule) is built from here.
    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceScopeBuilder(self);
    }
}
