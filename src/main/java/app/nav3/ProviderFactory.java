/*
 * Makes a new RetainedLifecycleImpl on each get, for AppComponent's clientProvider.
 */
package app.nav3;

public final class ProviderFactory implements vd.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
