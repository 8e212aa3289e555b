package app.nav3;

/**
 * Builder of the view-model component (ScreenScopeComponent), one per view model that the Hilt
 * factory creates; the SavedStateHandle it is given is the one that view model's cases receive.
 */
public final class ScreenScopeBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppGraph graph;
    public final AppComponent scope;
    public androidx.lifecycle.SavedStateHandle savedStateHandle;
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public ScreenScopeBuilder(AppGraph graph, AppComponent scope) {
        this.graph = graph;
        this.scope = scope;
    }

    @Override
    public final ScreenScopeBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ScreenScopeBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public final ScreenScopeComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
        return new ScreenScopeComponent(graph, scope, savedStateHandle);
    }
}
