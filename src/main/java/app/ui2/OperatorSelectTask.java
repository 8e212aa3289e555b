/*
 * Maps button clicks to PromoViewModel actions. Id 0 sends a code with the best available request
 * id. The operator ids select a mobile operator. Any other id replaces the boost state with a copy
 * built from fixed arguments in a retry loop.
 */
package app.ui2;

import app.directory2.BoostRequest;
import app.profile.BoostUiState;
import app.profile.PromoViewModel;
import app.common.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

/**
 * $r8$classId picks the branch of invoke. Ids 1 and 3 both pass "mtn" to setOperator, and ids 2 and 4
 * both pass "airtel".
 */
public final class OperatorSelectTask implements Function0 {
    public final int $r8$classId;
    /**
     * The only state this object holds. Every branch reads or writes the view model's state at
     * call time.
     */
    public final PromoViewModel viewModel;

    public OperatorSelectTask(PromoViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = viewModel;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        Object value;
        String str;
        BoostRequest boostRequest;
        switch (this.$r8$classId) {
            case 0:
                PromoViewModel promoViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = promoViewModel.getState();
                String str2 = ((BoostUiState) mutableStateFlow.getValue()).getAutoRequestId();
                // The auto request id wins when it is not null. Otherwise the latest request's id
                // is used when both that request and its id are not null. Otherwise str falls back
                // to str2, so sendCode receives null. The two getValue calls are separate reads of
                // the flow.
                if (str2 != null || (boostRequest = ((BoostUiState) mutableStateFlow.getValue()).getLatestRequest()) == null || (str = boostRequest.getRequestId()) == null) {
                    str = str2;
                }
                promoViewModel.sendCode(str);
                return Unit.a;
            case 1:
                this.viewModel.setOperator("mtn");
                return Unit.a;
            case 2:
                this.viewModel.setOperator("airtel");
                return Unit.a;
            case 3:
                this.viewModel.setOperator("mtn");
                return Unit.a;
            case 4:
                this.viewModel.setOperator("airtel");
                return Unit.a;
            default:
                MutableStateFlow mutableStateFlow2 = this.viewModel.getState();
                // Each pass reads the current value and tries to swap in BoostStateCopy.copy of
                // it. compareAndSet compares by equals, so if another writer changed the state in
                // between, the loop retries on the new value, and that update is not overwritten.
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value, app.store.BoostStateCopy.copy((BoostUiState) value, false, null, null, null, 0, null, null, null, false, null, null, false, null, null, null, null, false, null, null, null, null, 0L, false, null, 0L, false, 536345599)));
                return Unit.a;
        }
    }
}
