/*
 * Toggles one boolean in a DirectoryViewModel's mutableState: variant 0 flips muted and any other
 * variant flips pinned. Each uses a read, copy and compareAndSet loop, so an update made between
 * the read and the write causes a retry instead of being overwritten.
 */
package app.ui2;

import app.common.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.profile.DirectoryUiState;
import app.profile.DirectoryViewModel;

public final class StateUpdateLambda implements Function0 {
    public final int variant;
    public final DirectoryViewModel viewModel;

    public StateUpdateLambda(DirectoryViewModel directoryViewModel, int variant) {
        this.variant = variant;
        this.viewModel = directoryViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Atomically flips the muted flag of the current state.
                    MutableStateFlow stateFlow = this.viewModel.mutableState;
                    Object newState;
                    // The loop has no bound and exits only after a successful compareAndSet.
                    while (true) {
                        Object oldState = stateFlow.getValue();
                        DirectoryUiState dashboardState = (DirectoryUiState) oldState;
                        // The copy negates muted from the state just read, so the new value always
                        // depends on the latest observed state.
                        newState = DirectoryUiState.copy$default(dashboardState, false, null, null, null, null, null, !dashboardState.muted, false, null, null, null, 4031);
                        // compareAndSet succeeds only if the flow still holds oldState; otherwise
                        // the loop rereads and recomputes. For example, two calls starting from
                        // muted false end at false, after two flips that both applied.
                        if (stateFlow.compareAndSet(oldState, newState)) {
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Atomically flips the pinned flag of the current state.
                    MutableStateFlow stateFlow = this.viewModel.mutableState;
                    Object newState;
                    while (true) {
                        Object oldState = stateFlow.getValue();
                        DirectoryUiState dashboardState = (DirectoryUiState) oldState;
                        // Same retry pattern as variant 0, negating pinned and leaving muted to
                        // copy$default.
                        newState = DirectoryUiState.copy$default(dashboardState, false, null, null, null, null, null, false, !dashboardState.pinned, null, null, null, 3967);
                        if (stateFlow.compareAndSet(oldState, newState)) {
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
