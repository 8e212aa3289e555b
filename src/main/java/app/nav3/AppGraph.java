package app.nav3;

import app.engagement.EngagementHost;

/**
 * Application-wide graph. Each provider field is created once in the constructor from this graph
 * and an integer index.
 */
public final class AppGraph implements ActionModeAction, EngagementHost, sd.c_2, sd.g_2, dagger.hilt.internal.GeneratedComponent {
    public final AppGraph self = this;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appContext;
    public final vd.Provider firestoreRepo;
    public final vd.Provider keyValueStore;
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

    /**
     * Go by the index and the casts in ServiceProvider, not the field names. For example,
     * jobSearchRepo is read there as a FirebaseFirestore.
     */
    public AppGraph(dagger.hilt.android.internal.modules.ApplicationContextModule appContext) {
        // Indices 0 to 27 are each used exactly once, assigned out of field order. A new provider
        // needs an unused index.
        this.appContext = appContext;
        // Each provider is identified by its binding index.
        firestoreRepo = q.n_2.j(this, 0);
        keyValueStore = q.n_2.j(this, 2);
        jobSearchRepo = q.n_2.j(this, 4);
        preferencesRepo = q.n_2.j(this, 3);
        firestoreSource = q.n_2.j(this, 1);
        applicationsRepo = q.n_2.j(this, 7);
        jobAlertsRepo = q.n_2.j(this, 6);
        feedRepo = q.n_2.j(this, 9);
        profileRepo = q.n_2.j(this, 8);
        savedJobsRepo = q.n_2.j(this, 5);
        companyRepo = q.n_2.j(this, 10);
        contactRepo = q.n_2.j(this, 11);
        eventsRepo = q.n_2.j(this, 12);
        notificationsRepo = q.n_2.j(this, 14);
        syncRepo = q.n_2.j(this, 16);
        remoteConfigRepo = q.n_2.j(this, 17);
        settingsRepo = q.n_2.j(this, 15);
        cacheRepo = q.n_2.j(this, 18);
        searchHistoryRepo = q.n_2.j(this, 19);
        rewardsRepo = q.n_2.j(this, 20);
        messagesRepo = q.n_2.j(this, 13);
        userRepo = q.n_2.j(this, 21);
        reviewsRepo = q.n_2.j(this, 23);
        tokenRepo = q.n_2.j(this, 22);
        bookmarksRepo = q.n_2.j(this, 24);
        adsRepo = q.n_2.j(this, 25);
        analyticsRepo = q.n_2.j(this, 26);
        applyRepo = q.n_2.j(this, 27);
    }
}
