package app.nav3;

import app.core.t1_2;

/**
 * Holds the graph and scope and builds the set of view model keys.
 */
public final class FeatureFlagsProvider implements ItemContentType, rd.a_2, rd.f_2, dagger.hilt.internal.GeneratedComponent {
    public final AppGraph graph;
    public final AppComponent scope;

    public FeatureFlagsProvider(AppGraph graph, AppComponent scope) {
        this.graph = graph;
        this.scope = scope;
    }

    /**
     * Every key maps to TRUE, and each call wraps a newly built map in a new vd.b_2.
     */
    public final java.util.Map buildFlags() {
        // The expected size matches the 34 entries added below, 33 in the block plus "kd.m2".
        // Change both together when adding a key.
        ye.a_2.n(34, "expectedSize");
        t1_2 builder = new t1_2(34, 7);
        Boolean trueValue = Boolean.TRUE;
        // Keys are the class names of the view models created by ServiceProvider.
        builder.j("ld.i", trueValue);
        builder.j("ld.t", trueValue);
        builder.j("ld.y0", trueValue);
        builder.j("ld.i1", trueValue);
        builder.j("nd.o", trueValue);
        builder.j("nd.p", trueValue);
        builder.j("nd.s", trueValue);
        builder.j("ld.b4", trueValue);
        builder.j("nd.w", trueValue);
        builder.j("nd.b0", trueValue);
        builder.j("nd.e0", trueValue);
        builder.j("nd.g0", trueValue);
        builder.j("nd.n0", trueValue);
        builder.j("nd.u0", trueValue);
        builder.j("nd.w0", trueValue);
        builder.j("nd.c1", trueValue);
        builder.j("nd.i1", trueValue);
        builder.j("nd.m1", trueValue);
        builder.j("ld.w8", trueValue);
        builder.j("ld.d9", trueValue);
        builder.j("ld.ba", trueValue);
        builder.j("nd.q1", trueValue);
        builder.j("nd.t1", trueValue);
        builder.j("ld.oa", trueValue);
        builder.j("nd.u1", trueValue);
        builder.j("nd.w1", trueValue);
        builder.j("ld.tb", trueValue);
        builder.j("nd.h2", trueValue);
        builder.j("nd.n2", trueValue);
        builder.j("nd.t2", trueValue);
        builder.j("nd.x2", trueValue);
        builder.j("nd.z2", trueValue);
        builder.j("nd.b3", trueValue);
        int padding = app.ui.ComposeStatusUi.DEFAULT_PADDING;
        builder.j("kd.m2", trueValue);
        java.util.Map flags = builder.b(true);
        return dagger.internal.LazyClassKeyMap.of(flags);
    }
}
