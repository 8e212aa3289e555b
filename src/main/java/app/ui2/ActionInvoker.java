/*
 * Wraps a no-argument callback that asks the dashboard view model to select the stored admin tab.
 * Both values of variant make the same selectTab call and return ie.a0_2.a, so the variant number
 * never changes the effect.
 */
package app.ui2;

import app.profile.AdminTab;
import app.profile.DashboardViewModel2;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final DashboardViewModel2 viewModel;
    public final AdminTab tab;

    public ActionInvoker(DashboardViewModel2 dashboardViewModel2, AdminTab adminTab, int i) {
        this.variant = i;
        this.viewModel = dashboardViewModel2;
        this.tab = adminTab;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.selectTab(this.tab);
                return ie.a0_2.a;
            default:
                this.viewModel.selectTab(this.tab);
                return ie.a0_2.a;
        }
    }
}
