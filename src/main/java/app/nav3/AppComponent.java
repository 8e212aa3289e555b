package app.nav3;

public final class AppComponent implements sd.a_2, sd.e_2, ud.a_2 {
    public final AppComponent root = this;
    public final AppGraph graph;
    public final vd.Provider clientProvider;

    public AppComponent(AppGraph graph) {
        this.graph = graph;
        // The factory is wrapped by vd.a_2.a once, when the component is constructed.
        clientProvider = vd.a_2.a(new ProviderFactory());
    }
}
