/*
 * Zero-argument action over an AuthViewModel's MutableStateFlow of MonEspaceUiState, with mode
 * choosing the update. Every write is a compareAndSet retry loop that rereads the current state
 * and rebuilds its replacement from it, so an update made by another writer in between is not
 * overwritten. Mode 0 acts only when canSponsorOneHour is set, mode 2 refreshes the session and
 * resets the state, and mode 1 and every other value apply the same single copy. Each mode returns
 * Unit.
 */
package app.nav3;

import android.util.Log;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.profile.MonEspaceUiState;
import app.profile.AuthViewModel;

public final class RewardedAdAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final AuthViewModel state;

    public RewardedAdAction(AuthViewModel state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * The owner argument is not kept; instances built this way run mode 0.
     */
    public RewardedAdAction(AuthViewModel state, c.l_2 owner) {
        this.mode = 0;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    MutableStateFlow flow = this.state.mutableState;
                    // Ads are disabled, so the reward is reported as unavailable.
                    if (((MonEspaceUiState) flow.getValue()).canSponsorOneHour) {
                        Object value;
                        // On a lost race compareAndSet returns false and the loop retries with a
                        // fresh read; all the work sits in the loop condition, so the body is
                        // empty.
                        while (!flow.compareAndSet(value = flow.getValue(),
                                MonEspaceUiState.copy((MonEspaceUiState) value, false, false, false, null, null, null, null, false, false, null,
                                null, null, 0, 0, 0, 0, 0, false, false, null, true, false, null, null, null, false,
                                null, false, false, false, 1072693247))) {}
                        Log.i("RewardedAdHelper",
                                "Publicit\u00e9 d\u00e9sactiv\u00e9e : r\u00e9compense non disponible");
                        Object value2;
                        // A second, separate write sets the retry message string, so collectors of
                        // the flow may see the first update before this one.
                        while (!flow.compareAndSet(value2 = flow.getValue(),
                                MonEspaceUiState.copy((MonEspaceUiState) value2, false, false, false, null, null, null, null, false, false, null,
                                null, null, 0, 0, 0, 0, 0, false, false, null, false, false,
                                "La pub n'a pas pu se charger, r\u00e9essaie.", null, null, false, null, false, false,
                                false, 1068498943))) {}
                    }
                    return app.common.Unit.INSTANCE;
                }
            case 1:
                {
                    MutableStateFlow flow = this.state.mutableState;
                    Object value;
                    while (!flow.compareAndSet(value = flow.getValue(),
                            MonEspaceUiState.copy((MonEspaceUiState) value, false, false, false, null, null, null, null, false, false, null, null,
                            null, 0, 0, 0, 0, 0, false, false, null, false, false, null, null, null, true, null, false,
                            false, false, 1040187391))) {}
                    return app.common.Unit.INSTANCE;
                }
            case 2:
                {
                    AuthViewModel state = this.state;
                    state.auth.refreshSession();
                    MutableStateFlow flow = state.mutableState;
                    Object next;
                    do {
                        Object value;
                        next = value = flow.getValue();
                        MonEspaceUiState current = (MonEspaceUiState) value;
                    } while (!flow.compareAndSet(next, new MonEspaceUiState(1073741822)));
                    return app.common.Unit.INSTANCE;
                }
            default:
                {
                    MutableStateFlow flow = this.state.mutableState;
                    Object value;
                    while (!flow.compareAndSet(value = flow.getValue(),
                            MonEspaceUiState.copy((MonEspaceUiState) value, false, false, false, null, null, null, null, false, false, null, null,
                            null, 0, 0, 0, 0, 0, false, false, null, false, false, null, null, null, false, null, false,
                            false, false, 1040187391))) {}
                    return app.common.Unit.INSTANCE;
                }
        }
    }
}
