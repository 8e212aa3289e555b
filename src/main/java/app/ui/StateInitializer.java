package app.ui;

import app.directory2.RemoteTaskLambda;
import java.util.ArrayList;

/**
 * The constructor fixes kind, and the meaning of the shared fields differs per kind. Kind 0 resets
 * a set of state holders, and kind 1 launches a remote task.
 */
public final class StateInitializer implements we.a_2 {
    public final int kind;
    public final Object scope;
    public final z0.v0_2 items;
    public final Object result;
    public final Object loading;
    public final Object refreshing;
    public final Object dismissed;
    public final z0.v0_2 selectedItems;
    public final z0.v0_2 pendingItems;

    /**
     * For kind 1, scope holds the coroutine scope and result holds the callback. loading,
     * refreshing and dismissed hold the name, email and exportEnabled strings, in that order.
     */
    public StateInitializer(hf.c0_2 scope, String name, String email, String exportEnabled, we.c_2 onExport, z0.v0_2 profile, z0.v0_2 isLoading, z0.v0_2 refreshing) {
        this.kind = 1;
        this.scope = scope;
        this.items = profile;
        this.result = onExport;
        this.loading = name;
        this.refreshing = email;
        this.dismissed = exportEnabled;
        this.selectedItems = isLoading;
        this.pendingItems = refreshing;
    }

    /**
     * For kind 0, every field holds a state holder, so the casts in invoke hold.
     */
    public StateInitializer(z0.v0_2 items, z0.v0_2 selectedItems, z0.v0_2 pendingItems, z0.v0_2 scope, z0.v0_2 result, z0.v0_2 loading, z0.v0_2 refreshing, z0.v0_2 dismissed) {
        this.kind = 0;
        this.items = items;
        this.selectedItems = selectedItems;
        this.pendingItems = pendingItems;
        this.scope = scope;
        this.result = result;
        this.loading = loading;
        this.refreshing = refreshing;
        this.dismissed = dismissed;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final z0.v0_2 uiMessage = (z0.v0_2) this.scope;
                final z0.v0_2 resultState = (z0.v0_2) this.result;
                final z0.v0_2 loadingState = (z0.v0_2) this.loading;
                final z0.v0_2 refreshingState = (z0.v0_2) this.refreshing;
                final z0.v0_2 dismissedState = (z0.v0_2) this.dismissed;
                // Each holder gets its own new empty list, so the three never share one instance.
                this.items.setValue(new ArrayList<>());
                this.selectedItems.setValue(new ArrayList<>());
                this.pendingItems.setValue(new ArrayList<>());
                // The message and result holders are cleared to null before the boolean holders
                // are set.
                uiMessage.setValue(null);
                resultState.setValue(null);
                // All three boolean holders end at false after a reset.
                Boolean falseValue = Boolean.FALSE;
                loadingState.setValue(falseValue);
                refreshingState.setValue(falseValue);
                dismissedState.setValue(falseValue);
                break;
            default:
                final hf.c0_2 coroutineScope = (hf.c0_2) this.scope;
                final we.c_2 launch = (we.c_2) this.result;
                final String name = (String) this.loading;
                final String email = (String) this.refreshing;
                final String exportEnabled = (String) this.dismissed;
                // items is set to TRUE before the task is launched, so it already reads true when
                // the task starts.
                this.items.setValue(Boolean.TRUE);
                final z0.v0_2 itemsState = this.items;
                final z0.v0_2 selectedState = this.selectedItems;
                final z0.v0_2 pendingState = this.pendingItems;
                // The task receives the three holders alongside the strings and the callback, so
                // it can update them.
                hf.f0_2.y(coroutineScope, null, new RemoteTaskLambda(launch, name, email, exportEnabled, selectedState, pendingState, itemsState, null), 3);
                break;
        }
        return ie.a0_2.a;
    }
}
