package app.nav3;

/**
 * Screen-level component that creates one ServiceProvider per view model index. All of them share
 * the application graph and this scope's SavedStateHandle.
 */
public final class ScreenScopeComponent implements rd.d_2, dagger.hilt.internal.GeneratedComponent {
    public final androidx.lifecycle.SavedStateHandle owner;
    public final ServiceProvider firestoreRepo;
    public final ServiceProvider firestoreSource;
    public final ServiceProvider keyValueStore;
    public final ServiceProvider preferencesRepo;
    public final ServiceProvider jobSearchRepo;
    public final ServiceProvider savedJobsRepo;
    public final ServiceProvider jobAlertsRepo;
    public final ServiceProvider applicationsRepo;
    public final ServiceProvider profileRepo;
    public final ServiceProvider feedRepo;
    public final ServiceProvider companyRepo;
    public final ServiceProvider contactRepo;
    public final ServiceProvider eventsRepo;
    public final ServiceProvider messagesRepo;
    public final ServiceProvider notificationsRepo;
    public final ServiceProvider settingsRepo;
    public final ServiceProvider syncRepo;
    public final ServiceProvider remoteConfigRepo;
    public final ServiceProvider cacheRepo;
    public final ServiceProvider searchHistoryRepo;
    public final ServiceProvider rewardsRepo;
    public final ServiceProvider userRepo;
    public final ServiceProvider tokenRepo;
    public final ServiceProvider reviewsRepo;
    public final ServiceProvider bookmarksRepo;
    public final ServiceProvider adsRepo;
    public final ServiceProvider analyticsRepo;
    public final ServiceProvider applyRepo;
    public final ServiceProvider shareRepo;
    public final ServiceProvider reportRepo;
    public final ServiceProvider locationRepo;
    public final ServiceProvider calendarRepo;
    public final ServiceProvider privacyRepo;
    public final ServiceProvider legalRepo;

    public ScreenScopeComponent(AppGraph graph, AppComponent component, androidx.lifecycle.SavedStateHandle owner) {
        // owner is final and assigned before any provider is created, so a later get always sees
        // it when passing it to cases 6 and 24.
        this.owner = owner;
        // Field names repeat the graph's, but here the indices run 0 to 33 in order and select
        // view models, not graph providers. For example, keyValueStore is index 2 and builds a
        // RatingViewModel. Each field must keep the index its name is looked up by.
        firestoreRepo = new ServiceProvider(graph, this, 0);
        firestoreSource = new ServiceProvider(graph, this, 1);
        keyValueStore = new ServiceProvider(graph, this, 2);
        preferencesRepo = new ServiceProvider(graph, this, 3);
        jobSearchRepo = new ServiceProvider(graph, this, 4);
        savedJobsRepo = new ServiceProvider(graph, this, 5);
        jobAlertsRepo = new ServiceProvider(graph, this, 6);
        applicationsRepo = new ServiceProvider(graph, this, 7);
        profileRepo = new ServiceProvider(graph, this, 8);
        feedRepo = new ServiceProvider(graph, this, 9);
        companyRepo = new ServiceProvider(graph, this, 10);
        contactRepo = new ServiceProvider(graph, this, 11);
        eventsRepo = new ServiceProvider(graph, this, 12);
        messagesRepo = new ServiceProvider(graph, this, 13);
        notificationsRepo = new ServiceProvider(graph, this, 14);
        settingsRepo = new ServiceProvider(graph, this, 15);
        syncRepo = new ServiceProvider(graph, this, 16);
        remoteConfigRepo = new ServiceProvider(graph, this, 17);
        cacheRepo = new ServiceProvider(graph, this, 18);
        searchHistoryRepo = new ServiceProvider(graph, this, 19);
        rewardsRepo = new ServiceProvider(graph, this, 20);
        userRepo = new ServiceProvider(graph, this, 21);
        tokenRepo = new ServiceProvider(graph, this, 22);
        reviewsRepo = new ServiceProvider(graph, this, 23);
        bookmarksRepo = new ServiceProvider(graph, this, 24);
        adsRepo = new ServiceProvider(graph, this, 25);
        analyticsRepo = new ServiceProvider(graph, this, 26);
        applyRepo = new ServiceProvider(graph, this, 27);
        shareRepo = new ServiceProvider(graph, this, 28);
        reportRepo = new ServiceProvider(graph, this, 29);
        locationRepo = new ServiceProvider(graph, this, 30);
        calendarRepo = new ServiceProvider(graph, this, 31);
        privacyRepo = new ServiceProvider(graph, this, 32);
        legalRepo = new ServiceProvider(graph, this, 33);
    }
}
