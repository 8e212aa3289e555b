/*
 * Retained per-activity component that keeps the shared AppGraph, gives out activity component
 * builders tied to the graph and to itself, and serves its retained lifecycle from one provider
 * made at construction.
 */
package app.nav3;

public final class AppComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent root = this;
    public final AppGraph graph;
    public final vd.Provider clientProvider;

    public AppComponent(AppGraph graph) {
        this.graph = graph;
        clientProvider = vd.a_2.a(new ProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder; the component it builds sees the same graph and this
        // component as root.
        return new ActivityGraphBuilder(graph, root);
    }

    // The one RetainedLifecycleImpl of this component; its retained view model clears it.
    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) clientProvider.get();
    }
}
