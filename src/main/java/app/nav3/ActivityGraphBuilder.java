/*
 * Hilt hands out this builder to create the activity component: activity() must be called first to
 * record a non-null activity, and build() then checks that requirement before making a
 * FeatureFlagsProvider from the application graph and retained component it was constructed with.
 */
package app.nav3;

/**
 * Builder of the activity component (FeatureFlagsProvider), handed out by the retained component.
 */
public final class ActivityGraphBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppGraph graph;
    public final AppComponent scope;
    public android.app.Activity activity;

    public ActivityGraphBuilder(AppGraph graph, AppComponent scope) {
        this.graph = graph;
        this.scope = scope;
    }

    @Override
    public final ActivityGraphBuilder activity(android.app.Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final FeatureFlagsProvider build() {
        dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
        return new FeatureFlagsProvider(graph, scope);
    }
}
