/*
 * View model component built with the application AppGraph and a SavedStateHandle. Its constructor
 * creates 34 ServiceProvider objects numbered 0 to 33, each bound to the graph and this component,
 * and getHiltViewModelMap pairs every view model class name with one of them. Hilt looks up the
 * requested class in that map and calls get on the matching provider, which builds the view model;
 * the SavedStateHandle reaches the view models that need it through the owner field.
 */
package app.nav3;

public final class ScreenScopeComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Read by ServiceProvider for PromoViewModel and PhoneAuthViewModel, the two view models here
     * that take a SavedStateHandle.
     */
    public final androidx.lifecycle.SavedStateHandle owner;
    /**
     * Field names do not describe what is built: this provider, index 0, builds
     * app.ui2.AuthViewModel, and each field's index is what ties it to a ServiceProvider case.
     */
    public final ServiceProvider firestoreRepo;
    public final ServiceProvider firestoreSource;
    /**
     * This keyValueStore is index 2 and builds RatingViewModel, while AppGraph's keyValueStore is
     * a different binding cast to EngagementStore; the shared names do not link the two.
     */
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

    /**
     * The providers are created here but build nothing; a view model is only made when Hilt calls
     * get on one.
     */
    public ScreenScopeComponent(AppGraph graph, AppComponent component, androidx.lifecycle.SavedStateHandle owner) {
        this.owner = owner;
        // Index n must be the ServiceProvider case that builds the class this field is paired with
        // in the map; for example jobSearchRepo is index 4, is put under DashboardViewModel2, and
        // case 4 builds DashboardViewModel2.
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
        // Indices run contiguously from 0 to 33 in field order, unlike AppGraph's numbering.
        legalRepo = new ServiceProvider(graph, this, 33);
    }

    /**
     * The view model providers by view model class name, the same 34 names as FeatureFlagsProvider.buildFlags.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Capacity 34 equals the number of entries. Keys are full class names, which is how
        // app.ui2.AuthViewModel and app.profile.AuthViewModel, or app.ui2.JobsViewModel and
        // app.profile.JobsViewModel, sit side by side; the names and their order follow
        // FeatureFlagsProvider.buildFlags, which lists the keys Hilt accepts.
        java.util.Map providers = dagger.internal.MapBuilder.newMapBuilder(34)
                .put("app.ui2.AuthViewModel", firestoreRepo)
                .put("app.ui2.FirestoreViewModel", firestoreSource)
                .put("app.ui2.RatingViewModel", keyValueStore)
                .put("app.ui2.ProfileViewModel", preferencesRepo)
                .put("app.profile.DashboardViewModel2", jobSearchRepo)
                .put("app.profile.UpdaterViewModel", savedJobsRepo)
                .put("app.profile.PromoViewModel", jobAlertsRepo)
                .put("app.ui2.DirectoryViewModel", applicationsRepo)
                .put("app.profile.BusinessCardViewModel", profileRepo)
                .put("app.profile.DirectoryViewModel", feedRepo)
                .put("app.profile.HealthViewModel", companyRepo)
                .put("app.profile.HomeViewModel", contactRepo)
                .put("app.profile.LocationViewModel", eventsRepo)
                .put("app.profile.ListingFormViewModel", messagesRepo)
                .put("app.profile.WishlistViewModel", notificationsRepo)
                .put("app.profile.DashboardViewModel", settingsRepo)
                .put("app.profile.HomeViewModel2", syncRepo)
                .put("app.profile.JobsViewModel", remoteConfigRepo)
                .put("app.ui2.FeedViewModel", cacheRepo)
                .put("app.ui2.JobAlertsViewModel2", searchHistoryRepo)
                .put("app.ui2.JobAlertsViewModel", rewardsRepo)
                .put("app.profile.LocationSearchViewModel", userRepo)
                .put("app.profile.AuthViewModel", tokenRepo)
                .put("app.ui2.JobsViewModel", reviewsRepo)
                .put("app.profile.PhoneAuthViewModel", bookmarksRepo)
                .put("app.profile.PaymentsViewModel", adsRepo)
                .put("app.ui2.PostAdViewModel", analyticsRepo)
                .put("app.profile.DiscoverViewModel", applyRepo)
                .put("app.profile.StartupViewModel", shareRepo)
                .put("app.profile.SearchViewModel", reportRepo)
                .put("app.profile.HomeViewModel3", locationRepo)
                .put("app.profile.ProfileListViewModel", calendarRepo)
                .put("app.profile.StatsViewModel", privacyRepo)
                .put("app.ui.SyncViewModel", legalRepo)
                .build();
        // The string keys are matched against a requested class by name, so a name that differs
        // from the real class name leaves that provider unreachable.
        return dagger.internal.LazyClassKeyMap.of(providers);
    }

    // No view model here is created with assisted injection.
    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return java.util.Collections.emptyMap();
    }
}
