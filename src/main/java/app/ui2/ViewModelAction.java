/*
 * Runs one LocationSearchViewModel operation chosen by kind. Kinds 0 and 2 reset the filters, and
 * kinds 3 and 5 reset the location choice. Kind 4 launches a DashboardContinuation on the view
 * model's scope. Kind 1 and every other value atomically rewrite two boolean fields of the
 * LocationUiState held in stateFlow.
 */
package app.ui2;

import app.profile.DashboardContinuation;
import app.profile.LocationSearchViewModel;
import app.profile.LocationUiState;

public final class ViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationSearchViewModel viewModel;

    public ViewModelAction(LocationSearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.resetFilters();
                break;
            case 1:
                {
                    // Kind 1 sets the first boolean of the copy to true and the later one to
                    // false; the default branch sets them the other way round.
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.viewModel.stateFlow;
                    Object value;
                    // Retry until the state update is applied atomically.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, LocationUiState.copy((LocationUiState) value, true, null, null, null, false, null, null, null, null, null, null, false, false, 8158)));
                    return ie.a0_2.a;
                }
            case 2:
                this.viewModel.resetFilters();
                break;
            case 3:
                this.viewModel.resetLocationChoice();
                break;
            case 4:
                {
                    LocationSearchViewModel locationSearchViewModel = this.viewModel;
                    // The coroutine is only launched; invoke returns at once without waiting for
                    // it to finish.
                    hf.f0_2.y(androidx.lifecycle.q0_2.i(locationSearchViewModel), null, new DashboardContinuation(locationSearchViewModel, null, 0), 3);
                    break;
                }
            case 5:
                this.viewModel.resetLocationChoice();
                break;
            default:
                {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.viewModel.stateFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, LocationUiState.copy((LocationUiState) value, false, null, null, null, false, null, null, null, null, null, null, true, false, 6111)));
                    return ie.a0_2.a;
                }
        }
        return ie.a0_2.a;
    }
}
