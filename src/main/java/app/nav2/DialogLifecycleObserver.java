/*
 * Keeps one back-stack entry's presence in a caller-owned list in step with lifecycle events. The
 * entry is added on ON_START and removed on ON_STOP. With retainState it is also added on every
 * other event.
 */
package app.nav2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class DialogLifecycleObserver implements LifecycleEventObserver {
    public final boolean retainState;
    public final List backStack;
    public final NavBackStackEntry entry;

    public DialogLifecycleObserver(NavBackStackEntry entry, List backStack, boolean retainState) {
        this.retainState = retainState;
        this.backStack = backStack;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean retainState = this.retainState;
        List backStack = this.backStack;
        NavBackStackEntry entry = this.entry;
        // With retainState, an ON_STOP still ends with the entry removed, because the add runs
        // first and the removal last. The contains checks keep the entry from being listed twice.
        if (retainState && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            backStack.remove(entry);
        }
    }
}
