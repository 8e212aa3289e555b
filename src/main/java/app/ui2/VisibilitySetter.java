/*
 * Wraps a no-argument callback on a StatsViewModel: variant 0 calls loadStats(false), and every
 * other variant calls loadStats(true); both return ie.a0_2.a.
 */
package app.ui2;

import app.profile.StatsViewModel;

public final class VisibilitySetter implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final StatsViewModel viewModel;

    public VisibilitySetter(StatsViewModel statsViewModel, int i) {
        this.variant = i;
        this.viewModel = statsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.loadStats(false);
                return ie.a0_2.a;
            default:
                this.viewModel.loadStats(true);
                return ie.a0_2.a;
        }
    }
}
