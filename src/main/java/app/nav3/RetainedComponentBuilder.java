package app.nav3;

/**
 * Builder of the activity-retained component (AppComponent), handed out by the application graph.
 * The SavedStateHandleHolder is required, as Hilt requires it, though the component keeps no use of it.
 */
public final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppGraph graph;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppGraph graph) {
        this.graph = graph;
    }

    @Override
    public final RetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public final AppComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
        return new AppComponent(graph);
    }
}
