/*
 * Action on a JobAlertsViewModel. Kind 0 clears the query with setQuery(""). Any other kind flips
 * the sort in the view model's state flow between RECENT and DEADLINE.
 */
package app.ui2;

public final class ViewModelAction2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final JobAlertsViewModel viewModel;

    public ViewModelAction2(JobAlertsViewModel jobAlertsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = jobAlertsViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                this.viewModel.setQuery("");
                return unit;
            default:
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.state;
                Object value;
                JobsUi jobsUi;
                JobSortOrder sortOrder;
                // The compareAndSet loop retries if another writer replaced the state between the
                // read and the write, so the flip always starts from the latest value.
                do {
                    value = mutableStateFlow.getValue();
                    jobsUi = (JobsUi) value;
                    sortOrder = JobSortOrder.RECENT;
                    // RECENT becomes DEADLINE; every other sort, DEADLINE included, becomes
                    // RECENT.
                    sortOrder = jobsUi.sort == sortOrder ? JobSortOrder.DEADLINE : sortOrder;
                } while (!mutableStateFlow.compareAndSet(value, JobsUi.copy$default(jobsUi, null, null, null, null, null, null, null, sortOrder, null, null, null, 0L, 7935)));
                return unit;
        }
    }
}
