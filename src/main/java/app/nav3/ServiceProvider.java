/*
 * Provider for one view model, created by ScreenScopeComponent with an index from 0 to 33. Each
 * get builds a new instance of the class chosen by the index, fetching constructor arguments from
 * AppGraph's provider fields and casting each to the parameter type; cases 6 and 24 also pass the
 * component's SavedStateHandle. Whether two view models receive the same dependency object depends
 * on the graph's providers, not on this code. An index outside 0 to 33 throws AssertionError.
 */
package app.nav3;

public final class ServiceProvider implements vd.Provider {
    public final AppGraph graph;
    public final ScreenScopeComponent owner;
    /**
     * Selects the case in get; ScreenScopeComponent assigns 0 through 33 in field order.
     */
    public final int index;

    public ServiceProvider(AppGraph graph, ScreenScopeComponent owner, int index) {
        this.graph = graph;
        this.owner = owner;
        this.index = index;
    }

    // Builds the view model bound to this provider's index.
    @Override
    public final Object get() {
        ScreenScopeComponent scope = owner;
        AppGraph graph = this.graph;
        int index = this.index;
        switch (index) {
            case 0:
                // Cases 0, 1 and 16 read jobSearchRepo and cast it to FirebaseFirestore; a field
                // holding another type would fail with ClassCastException only when such a case
                // runs.
                return new app.ui2.AuthViewModel((com.google.firebase.firestore.FirebaseFirestore) graph.jobSearchRepo.get());
            case 1:
                return new app.ui2.FirestoreViewModel((com.google.firebase.firestore.FirebaseFirestore) graph.jobSearchRepo.get());
            case 2:
                // messagesRepo holds the ModerationPanel, and rewardsRepo, read by six cases, the
                // PostRepository.
                return new app.ui2.RatingViewModel((app.directory2.ModerationPanel) graph.messagesRepo.get());
            case 3:
                return new app.ui2.ProfileViewModel((app.directory2.PostRepository) graph.rewardsRepo.get());
            case 4:
                // Argument order follows the view model's constructor: notificationsRepo gives
                // BoostAdminRepository, syncRepo ImageUploader, remoteConfigRepo AiChecker,
                // cacheRepo ModerationRepository, settingsRepo GalleryRepository, jobAlertsRepo
                // ApiService.
                return new app.profile.DashboardViewModel2((app.directory2.BoostAdminRepository) graph.notificationsRepo.get(),
                        (app.directory.ImageUploader) graph.syncRepo.get(),
                        (app.directory2.AiChecker) graph.remoteConfigRepo.get(),
                        (app.directory2.ModerationRepository) graph.cacheRepo.get(),
                        (app.directory2.GalleryRepository) graph.settingsRepo.get(),
                        (app.directory2.ApiService) graph.jobAlertsRepo.get());
            case 5:
                // companyRepo is the UpdateChecker, the same field ActivityInjector puts in
                // MainActivity.appUpdater.
                return new app.profile.UpdaterViewModel((app.update.UpdateChecker) graph.companyRepo.get());
            case 6:
                // userRepo yields BoostRepository, also used by PaymentsViewModel; scope.owner
                // hands this component's SavedStateHandle to PromoViewModel.
                return new app.profile.PromoViewModel((app.directory2.BoostRepository) graph.userRepo.get(),
                        (app.directory.ImageUploader) graph.syncRepo.get(),
                        (app.directory2.AiChecker) graph.remoteConfigRepo.get(), scope.owner);
            case 7:
                // feedRepo is cast to CategoryRepository in every case that reads it.
                return new app.ui2.DirectoryViewModel((app.directory2.ApiService) graph.jobAlertsRepo.get(), (app.directory2.CategoryRepository) graph.feedRepo.get());
            case 8:
                // preferencesRepo is ProfileRepository2 and tokenRepo, in the next case,
                // ProfileRepository; the two types differ, so keep them apart.
                return new app.profile.BusinessCardViewModel((app.directory2.ProfileRepository2) graph.preferencesRepo.get());
            case 9:
                // bookmarksRepo is the LocationRepository, keyValueStore the EngagementStore and
                // adsRepo the ExposureTracker, in every case that reads them.
                return new app.profile.DirectoryViewModel((app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.directory2.CategoryRepository) graph.feedRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get(),
                        (app.engagement.ExposureTracker) graph.adsRepo.get());
            case 10:
                // eventsRepo is the WhatsAppVerifier that ActivityInjector also hands to
                // MainActivity, and cases 22 and 24 read it too.
                return new app.profile.HealthViewModel((app.directory2.ProfileRepository2) graph.preferencesRepo.get(),
                        (app.directory2.WhatsAppVerifier) graph.eventsRepo.get());
            case 11:
                return new app.profile.HomeViewModel((app.directory2.AiChecker) graph.remoteConfigRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get());
            case 12:
                return new app.profile.LocationViewModel((app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get(),
                        (app.engagement.ExposureTracker) graph.adsRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.directory2.PaidAdCache) graph.analyticsRepo.get(),
                        (app.directory2.PostRepository) graph.rewardsRepo.get());
            case 13:
                return new app.profile.ListingFormViewModel((app.directory.ImageUploader) graph.syncRepo.get(),
                        (app.directory2.AiChecker) graph.remoteConfigRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get());
            case 14:
                return new app.profile.WishlistViewModel((app.directory2.GalleryRepository) graph.settingsRepo.get());
            case 15:
                // applyRepo yields CityRepository, here and in case 28.
                return new app.profile.DashboardViewModel((app.directory2.CityRepository) graph.applyRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get());
            case 16:
                // One of two eight-argument constructors, with case 27; applicationsRepo is the
                // InboxStorage, also in case 18, and reviewsRepo the CatalogClient.
                return new app.profile.HomeViewModel2((app.directory2.ProfileRepository2) graph.preferencesRepo.get(),
                        (app.directory2.CategoryRepository) graph.feedRepo.get(),
                        (com.google.firebase.firestore.FirebaseFirestore) graph.jobSearchRepo.get(),
                        (app.directory2.BoostAdminRepository) graph.notificationsRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get(),
                        (app.engagement.InboxStorage) graph.applicationsRepo.get(),
                        (app.directory2.ApiService) graph.jobAlertsRepo.get(),
                        (app.directory2.CatalogClient) graph.reviewsRepo.get());
            case 17:
                // searchHistoryRepo is the ProfileImportRepository.
                return new app.profile.JobsViewModel((app.directory2.ProfileImportRepository) graph.searchHistoryRepo.get());
            case 18:
                return new app.ui2.FeedViewModel((app.engagement.InboxStorage) graph.applicationsRepo.get(),
                        (app.directory2.ProfileRepository2) graph.preferencesRepo.get(),
                        (app.directory2.ApiService) graph.jobAlertsRepo.get(),
                        (app.engagement.EngagementSyncManager) graph.savedJobsRepo.get());
            case 19:
                return new app.ui2.JobAlertsViewModel2((app.directory2.PostRepository) graph.rewardsRepo.get(),
                        (app.directory2.CategoryRepository) graph.feedRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get());
            case 20:
                return new app.ui2.JobAlertsViewModel((app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.directory2.PostRepository) graph.rewardsRepo.get());
            case 21:
                return new app.profile.LocationSearchViewModel((app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.directory2.ProfileRepository2) graph.preferencesRepo.get(),
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(graph.appContext));
            case 22:
                // This is app.profile.AuthViewModel, the type RefreshCoroutine and
                // RewardedAdAction act on; app.ui2.AuthViewModel in case 0 is a different class.
                return new app.profile.AuthViewModel((app.directory2.ModerationRepository) graph.cacheRepo.get(),
                        (app.directory2.ApiService) graph.jobAlertsRepo.get(),
                        (app.directory2.WhatsAppVerifier) graph.eventsRepo.get());
            case 23:
                return new app.ui2.JobsViewModel((app.directory2.PostRepository) graph.rewardsRepo.get());
            case 24:
                // The second view model given the SavedStateHandle, after PromoViewModel in case
                // 6.
                return new app.profile.PhoneAuthViewModel((app.directory2.WhatsAppVerifier) graph.eventsRepo.get(), scope.owner);
            case 25:
                return new app.profile.PaymentsViewModel((app.directory2.BoostRepository) graph.userRepo.get());
            case 26:
                return new app.ui2.PostAdViewModel((app.directory2.PostRepository) graph.rewardsRepo.get(),
                        (app.directory2.CategoryRepository) graph.feedRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.directory.ImageUploader) graph.syncRepo.get());
            case 27:
                return new app.profile.DiscoverViewModel((app.directory2.ProfileRepository2) graph.preferencesRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.engagement.ExposureTracker) graph.adsRepo.get(),
                        (app.directory2.PaidAdCache) graph.analyticsRepo.get(),
                        (app.directory2.ApiService) graph.jobAlertsRepo.get(),
                        (app.update.ReviewPrompter) graph.contactRepo.get());
            case 28:
                return new app.profile.StartupViewModel((app.directory2.CityRepository) graph.applyRepo.get(),
                        (app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.directory2.LocationRepository) graph.bookmarksRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get());
            case 29:
                return new app.profile.SearchViewModel((app.directory2.ProfileRepository2) graph.preferencesRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get(),
                        (app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.directory2.PaidAdCache) graph.analyticsRepo.get(),
                        (app.engagement.ExposureTracker) graph.adsRepo.get());
            case 30:
                return new app.profile.HomeViewModel3((app.directory2.ProfileRepository2) graph.preferencesRepo.get());
            case 31:
                return new app.profile.ProfileListViewModel((app.directory2.CategoryRepository) graph.feedRepo.get(),
                        (app.directory2.ProfileRepository) graph.tokenRepo.get(),
                        (app.engagement.EngagementStore) graph.keyValueStore.get());
            case 32:
                return new app.profile.StatsViewModel((app.directory2.ApiService) graph.jobAlertsRepo.get());
            case 33:
                return new app.ui.SyncViewModel((app.engagement.EngagementSyncManager) graph.savedJobsRepo.get());
            default:
                // ScreenScopeComponent creates indices 0 to 33 only, so this throw is reached only
                // by a ServiceProvider built elsewhere with another index; the exception carries
                // that index.
                throw new AssertionError(index);
        }
    }
}
