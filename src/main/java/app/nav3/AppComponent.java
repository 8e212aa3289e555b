package app.nav3;

public final class AppComponent implements sd.a_2, sd.e_2, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent root = this;
    public final AppGraph graph;
    public final vd.Provider clientProvider;

    public AppComponent(AppGraph graph) {
        this.graph = graph;
        // The factory is wrapped by vd.a_2.a once, when the component is constructed.
        clientProvider = vd.a_2.a(new ProviderFactory());
    }
}
