/*
 * Activity-level component that tells Hilt's view model factory which view model classes it can
 * build: buildFlags lists 34 fully qualified class names, each mapped to TRUE, getViewModelKeys
 * exposes that map, and getHiltInternalFactoryFactory pairs it with a fresh ScreenScopeBuilder
 * over the same graph and retained scope. The names must stay in step with
 * ScreenScopeComponent.getHiltViewModelMap, which supplies a provider for each.
 */
package app.nav3;

import app.core.t1_2;

public final class FeatureFlagsProvider implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppGraph graph;
    public final AppComponent scope;

    /**
     * graph is the application AppGraph and scope the activity's retained AppComponent; both go
     * unchanged into every ScreenScopeBuilder made here.
     */
    public FeatureFlagsProvider(AppGraph graph, AppComponent scope) {
        this.graph = graph;
        this.scope = scope;
    }

    public final java.util.Map buildFlags() {
        // 34 is the number of names added below; adding or removing a view model means changing it
        // here, in the number passed to the builder below and in ScreenScopeComponent.
        ye.a_2.n(34, "expectedSize");
        t1_2 builder = new t1_2(34, 7);
        Boolean trueValue = Boolean.TRUE;
        // Keys are the class names of the view models created by ServiceProvider.
        builder.j("app.ui2.AuthViewModel", trueValue);
        builder.j("app.ui2.FirestoreViewModel", trueValue);
        builder.j("app.ui2.RatingViewModel", trueValue);
        builder.j("app.ui2.ProfileViewModel", trueValue);
        builder.j("app.profile.DashboardViewModel2", trueValue);
        builder.j("app.profile.UpdaterViewModel", trueValue);
        builder.j("app.profile.PromoViewModel", trueValue);
        builder.j("app.ui2.DirectoryViewModel", trueValue);
        builder.j("app.profile.BusinessCardViewModel", trueValue);
        builder.j("app.profile.DirectoryViewModel", trueValue);
        builder.j("app.profile.HealthViewModel", trueValue);
        builder.j("app.profile.HomeViewModel", trueValue);
        builder.j("app.profile.LocationViewModel", trueValue);
        builder.j("app.profile.ListingFormViewModel", trueValue);
        builder.j("app.profile.WishlistViewModel", trueValue);
        builder.j("app.profile.DashboardViewModel", trueValue);
        builder.j("app.profile.HomeViewModel2", trueValue);
        builder.j("app.profile.JobsViewModel", trueValue);
        builder.j("app.ui2.FeedViewModel", trueValue);
        builder.j("app.ui2.JobAlertsViewModel2", trueValue);
        builder.j("app.ui2.JobAlertsViewModel", trueValue);
        builder.j("app.profile.LocationSearchViewModel", trueValue);
        builder.j("app.profile.AuthViewModel", trueValue);
        builder.j("app.ui2.JobsViewModel", trueValue);
        builder.j("app.profile.PhoneAuthViewModel", trueValue);
        builder.j("app.profile.PaymentsViewModel", trueValue);
        builder.j("app.ui2.PostAdViewModel", trueValue);
        builder.j("app.profile.DiscoverViewModel", trueValue);
        builder.j("app.profile.StartupViewModel", trueValue);
        builder.j("app.profile.SearchViewModel", trueValue);
        builder.j("app.profile.HomeViewModel3", trueValue);
        builder.j("app.profile.ProfileListViewModel", trueValue);
        builder.j("app.profile.StatsViewModel", trueValue);
        int padding = app.ui.ComposeStatusUi.DEFAULT_PADDING;
        builder.j("app.ui.SyncViewModel", trueValue);
        java.util.Map flags = builder.b(true);
        // LazyClassKeyMap lets callers look up by Class while the keys stay strings, so each name
        // must equal the view model class's fully qualified name exactly, or that class is left
        // out of the map.
        return dagger.internal.LazyClassKeyMap.of(flags);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // The map is rebuilt on every call; the cast only changes its static type.
        return (java.util.Map<Class<?>, Boolean>) buildFlags();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ScreenScopeBuilder(graph, scope);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's factory uses the key map to decide which requested view models it builds, then
        // creates them through the view model component that the builder produces.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ScreenScopeBuilder(graph, scope));
    }
}
