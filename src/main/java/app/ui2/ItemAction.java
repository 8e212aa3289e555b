/*
 * Dispatches one update for the captured item and index to the DashboardViewModel2, with variant
 * choosing which update. Variant 0 sends a MoveItemUpdate with offset -1, variant 1 sends an
 * f0.q2_2, and any other value sends a MoveItemUpdate with offset 1.
 */
package app.ui2;

import app.profile.DashboardViewModel2;
import app.profile.Item;
import app.profile.MoveItemUpdate;

/**
 * Click handler for an item row; {@link #variant} picks the update sent to the view model.
 */
public final class ItemAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final DashboardViewModel2 presenter;
    public final Item item;
    /**
     * Position of item, passed unchanged into every update.
     */
    public final int index;

    public ItemAction(DashboardViewModel2 presenter, Item item, int index, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    DashboardViewModel2 viewModel = this.presenter;
                    // The -1 here and the 1 in the default branch are the two opposite offsets
                    // given to MoveItemUpdate. The view model is both the receiver of dispatch and
                    // an argument of the update.
                    viewModel.dispatch(new MoveItemUpdate(viewModel, this.item, index, -1));
                    return ie.a0_2.a;
                }
            case 1:
                {
                    DashboardViewModel2 viewModel = this.presenter;
                    viewModel.dispatch(new f0.q2_2(viewModel, this.item, index, 2));
                    return ie.a0_2.a;
                }
            default:
                {
                    DashboardViewModel2 viewModel = this.presenter;
                    viewModel.dispatch(new MoveItemUpdate(viewModel, this.item, index, 1));
                    return ie.a0_2.a;
                }
        }
    }
}
