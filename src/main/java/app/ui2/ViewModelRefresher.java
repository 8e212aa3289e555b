/*
 * Action that passes the JobsViewModel's viewModelScope, null, a new ViewModelAction and 3 to
 * hf.f0_2.y, then returns Unit. Mode 0 builds the ViewModelAction with the five-argument
 * constructor, putting the captured ImportEntry in two positions, then null and 6. Any other mode
 * uses the four-argument constructor with the entry once, then null and 7.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;
import app.directory2.ImportEntry;
import app.profile.JobsViewModel;
import app.profile.ViewModelAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelRefresher implements Function0 {
    public final int mode;
    public final JobsViewModel viewModel;
    public final ImportEntry profileId;

    public ViewModelRefresher(JobsViewModel viewModel, ImportEntry profileId, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.profileId = profileId;
    }

    public final Object invoke() {
        switch (mode) {
            case 0: {
                JobsViewModel viewModel =
                        this.viewModel;

                // A new ViewModelAction is created on every invocation, so repeated clicks each
                // hand a separate instance to hf.f0_2.y.
                hf.f0_2.y(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        new ViewModelAction(
                                viewModel,
                                profileId,
                                profileId,
                                null,
                                6
                        ),
                        3
                );

                return Unit.INSTANCE;
            }

            default: {
                JobsViewModel viewModel =
                        this.viewModel;

                // Unlike mode 0, the entry appears only once and the final tag is 7.
                hf.f0_2.y(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        new ViewModelAction(
                                viewModel,
                                profileId,
                                null,
                                7
                        ),
                        3
                );

                return Unit.INSTANCE;
            }
        }
    }
}
