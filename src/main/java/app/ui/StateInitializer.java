/*
 * Runs one of two state actions as a no-argument callback, chosen by which constructor built it.
 * The reset form clears eight MutableStates to empty lists, null or false. The launch form sets
 * one state to true, then hands the stored coroutine scope and a RemoteTaskLambda to hf.f0_2.y.
 * That lambda is built from an export callback, three strings and three states. The two forms
 * share fields whose names fit only some of the values, so the constructors show what each slot
 * holds.
 */
package app.ui;

import app.directory2.RemoteTaskLambda;
import java.util.ArrayList;

public final class StateInitializer implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object scope;
    public final androidx.compose.runtime.MutableState items;
    public final Object result;
    public final Object loading;
    public final Object refreshing;
    public final Object dismissed;
    public final androidx.compose.runtime.MutableState selectedItems;
    public final androidx.compose.runtime.MutableState pendingItems;

    /**
     * Launch form, kind 1. scope is the CoroutineScope and result is the export callback. loading,
     * refreshing and dismissed hold the name, email and exportEnabled strings. items,
     * selectedItems and pendingItems hold the profile, isLoading and refreshing states.
     */
    public StateInitializer(kotlinx.coroutines.CoroutineScope scope, String name, String email, String exportEnabled, kotlin.jvm.functions.Function1 onExport, androidx.compose.runtime.MutableState profile, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState refreshing) {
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
     * Reset form, kind 0: all eight slots hold MutableStates.
     */
    public StateInitializer(androidx.compose.runtime.MutableState items, androidx.compose.runtime.MutableState selectedItems, androidx.compose.runtime.MutableState pendingItems, androidx.compose.runtime.MutableState scope, androidx.compose.runtime.MutableState result, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState refreshing, androidx.compose.runtime.MutableState dismissed) {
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
                final androidx.compose.runtime.MutableState uiMessage = (androidx.compose.runtime.MutableState) this.scope;
                final androidx.compose.runtime.MutableState resultState = (androidx.compose.runtime.MutableState) this.result;
                final androidx.compose.runtime.MutableState loadingState = (androidx.compose.runtime.MutableState) this.loading;
                final androidx.compose.runtime.MutableState refreshingState = (androidx.compose.runtime.MutableState) this.refreshing;
                final androidx.compose.runtime.MutableState dismissedState = (androidx.compose.runtime.MutableState) this.dismissed;
                // Each list state gets its own new ArrayList, so later changes to one list do not
                // show up in the other two.
                this.items.setValue(new ArrayList<>());
                this.selectedItems.setValue(new ArrayList<>());
                this.pendingItems.setValue(new ArrayList<>());
                uiMessage.setValue(null);
                resultState.setValue(null);
                Boolean falseValue = Boolean.FALSE;
                loadingState.setValue(falseValue);
                refreshingState.setValue(falseValue);
                dismissedState.setValue(falseValue);
                break;
            default:
                final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                final kotlin.jvm.functions.Function1 launch = (kotlin.jvm.functions.Function1) this.result;
                final String name = (String) this.loading;
                final String email = (String) this.refreshing;
                final String exportEnabled = (String) this.dismissed;
                // The profile state is set to TRUE before the task is handed off, so it already
                // reads true when hf.f0_2.y is called.
                this.items.setValue(Boolean.TRUE);
                final androidx.compose.runtime.MutableState itemsState = this.items;
                final androidx.compose.runtime.MutableState selectedState = this.selectedItems;
                final androidx.compose.runtime.MutableState pendingState = this.pendingItems;
                // RemoteTaskLambda receives the callback and the three strings, followed by the
                // isLoading, refreshing and profile states in that order.
                hf.f0_2.y(coroutineScope, null, new RemoteTaskLambda(launch, name, email, exportEnabled, selectedState, pendingState, itemsState), 3);
                break;
        }
        return ie.a0_2.a;
    }
}
