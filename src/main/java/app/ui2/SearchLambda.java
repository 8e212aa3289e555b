/*
 * Compose content lambda that shows a control wired to DashboardViewModel2's search method. When
 * the low two bits of the incoming flags equal 2 and the composer is skipping, it skips the group.
 * Otherwise it takes an ActionDispatcher for search from the composer's remembered slot, builds a
 * new one if needed, and passes it as the first argument. Kind 0 draws through w0.p_2.f with
 * contentLambda112; kind 1 draws through w0.p_2.m with contentLambda068.
 */
package app.ui2;

import app.profile.DashboardViewModel2;
import app.store.ActionDispatcher;

public final class SearchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final DashboardViewModel2 searchController;

    public SearchLambda(DashboardViewModel2 controller, int kind) {
        this.kind = kind;
        this.searchController = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                // Only flags whose low two bits are 2 can skip: 2 with skipping true jumps to
                // skipToGroupEnd, while 3 (3 & 3 = 3) or 0 always renders.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    DashboardViewModel2 controller = this.searchController;
                    boolean controllerChanged = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    // A new dispatcher is built only when the controller instance changed or the
                    // slot still equals z0.j_2.a. Otherwise the same callback object is reused
                    // across recompositions.
                    if (controllerChanged || remembered == z0.j_2.a) {
                        // Apart from the callee and constants, the two kinds differ only in this
                        // last constructor argument, 9 here and 10 below.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(0, controller, DashboardViewModel2.class, "search", "search()V", 0, 9);
                        composer.updateRememberedValue(actionDispatcher);
                        remembered = actionDispatcher;
                    }
                    w0.p_2.f((kotlin.jvm.functions.Function0) (kotlin.reflect.KFunction) remembered, null, false, null, null, AboutScreenKt.contentLambda112, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    DashboardViewModel2 controller2 = this.searchController;
                    boolean controllerChanged2 = composer.changedInstance(controller2);
                    Object remembered2 = composer.rememberedValue();
                    if (controllerChanged2 || remembered2 == z0.j_2.a) {
                        ActionDispatcher actionDispatcher2 = new ActionDispatcher(0, controller2, DashboardViewModel2.class, "search", "search()V", 0, 10);
                        composer.updateRememberedValue(actionDispatcher2);
                        remembered2 = actionDispatcher2;
                    }
                    w0.p_2.m((kotlin.jvm.functions.Function0) (kotlin.reflect.KFunction) remembered2, null, false, null, null, null, AboutScreenKt.contentLambda068, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
