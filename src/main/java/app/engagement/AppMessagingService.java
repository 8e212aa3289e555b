/*
 * Messaging service base that builds its dependency component lazily and, when created, hands the
 * concrete service its sync manager from that component. The injection in onCreate goes through
 * getComponent, so the component is first built on that path if no earlier call built it.
 */
package app.engagement;

import app.inject.LazyComponent;
import app.inject.api.ComponentProvider;
import app.nav3.ScopedModule;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.evletia.annuairepro242.core.engagement.PushService;

public abstract class AppMessagingService extends FirebaseMessagingService implements ComponentProvider {
    public volatile LazyComponent component;
    public final Object lock;
    public boolean initialized;

    public AppMessagingService() {
        this.lock = new Object();
        this.initialized = false;
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock stops two threads from building two components.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new LazyComponent(this);
                }
            }
        }
        return this.component.getComponent();
    }

    // Injects the sync manager once, before the service starts.
    @Override // android.app.Service
    public final void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            ((PushService) this).sync = (EngagementSyncManager) ((ScopedModule) ((AppComponent) getComponent())).graph.savedJobsRepo.get();
        }
        super.onCreate();
    }
}
