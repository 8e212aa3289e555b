/*
 * Compose content callback that replays AccountScreensKt.renderFilters with a captured
 * SearchFilters and an action callback. Both kinds behave the same. The flags come from the fixed
 * value 49 through J rather than from the incoming Integer.
 */
package app.ui2;

import app.profile.SearchFilters;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final SearchFilters viewModel;
    public final kotlin.jvm.functions.Function0 onAction;

    public SectionLambda(SearchFilters searchFilters, kotlin.jvm.functions.Function0 onAction, int changed, int kind) {
        this.kind = kind;
        this.viewModel = searchFilters;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                // 49 is binary 110001, so its low bit is already set.
                int updatedFlags = z0.p_2.J(49);
                AccountScreensKt.renderFilters(this.viewModel, this.onAction, composer, updatedFlags);
                return unit;
            default:
                int updatedFlags2 = z0.p_2.J(49);
                AccountScreensKt.renderFilters(this.viewModel, this.onAction, composer, updatedFlags2);
                return unit;
        }
    }
}
