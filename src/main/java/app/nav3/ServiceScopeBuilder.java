/*
 * Collects the Service that a service component is for and builds a ScopedModule from the
 * application graph given to the constructor. service(...) must come before build(), or build()
 * throws.
 */
package app.nav3;

/**
 * Builder of a service's component (ScopedModule), handed out by the application graph.
 */
public final class ServiceScopeBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppGraph graph;
    public android.app.Service service;

    public ServiceScopeBuilder(AppGraph graph) {
        this.graph = graph;
    }

    @Override
    public final ServiceScopeBuilder service(android.app.Service service) {
        this.service = dagger.internal.Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ScopedModule build() {
        // The service is checked here but not passed on; ScopedModule receives only the graph.
        dagger.internal.Preconditions.checkBuilderRequirement(service, android.app.Service.class);
        return new ScopedModule(graph);
    }
}
