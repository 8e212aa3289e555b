/*
 * Click action bound to a SearchViewModel. Kind 1 calls loadInitial; any other kind calls
 * loadMore, and the result is always Unit.
 */
package app.ui2;

import app.profile.SearchViewModel;

public final class ControllerAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SearchViewModel controller;

    public ControllerAction(SearchViewModel controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        // Kind 0 and every value above 1 reach loadMore, so only 1 selects loadInitial.
        switch (kind) {
            case 0:
                this.controller.loadMore();
                break;
            case 1:
                this.controller.loadInitial();
                break;
            default:
                this.controller.loadMore();
                break;
        }
        return unit;
    }
}
