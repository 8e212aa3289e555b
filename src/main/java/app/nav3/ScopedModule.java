/*
 * Service-level component holding only the shared AppGraph, with no bindings of its own.
 */
package app.nav3;

public final class ScopedModule implements app.engagement.AppComponent, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppGraph graph;

    public ScopedModule(AppGraph graph) {
        this.graph = graph;
    }
}
