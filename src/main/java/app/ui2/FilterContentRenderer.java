/*
 * Holds the seven arguments for PaymentScreensKt.RequestDetails and, when invoked with a Composer
 * as its first argument, forwards them unchanged in constructor order together with that Composer,
 * returning Unit.
 */
package app.ui2;

import app.directory2.BoostRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterContentRenderer implements Function2 {
    public final BoostRequest filterState;
    public final boolean selected;
    public final Function0 onSelect;
    public final boolean showBadge;
    public final boolean showIcon;
    public final Function0 onClear;
    public final Function0 onDismiss;

    /**
     * Each argument is kept in a final field, so every invocation renders from the same
     * BoostRequest instance and the same callbacks.
     */
    public FilterContentRenderer(BoostRequest filterState, boolean selected, Function0 onSelect, boolean showBadge, boolean showIcon, Function0 onClear, Function0 onDismiss, int mask) {
        this.filterState = filterState;
        this.selected = selected;
        this.onSelect = onSelect;
        this.showBadge = showBadge;
        this.showIcon = showIcon;
        this.onClear = onClear;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(Object a, Object b) {
        // invoke must receive a Composer first, or this cast throws ClassCastException.
        androidx.compose.runtime.Composer composer =
                (androidx.compose.runtime.Composer) a;

        // Computed from the constant 1 on every call and passed as RequestDetails' last argument,
        // after the Composer.
        int updatedFlags =
                z0.p_2.J(1);

        PaymentScreensKt.RequestDetails(
                filterState,
                selected,
                onSelect,
                showBadge,
                showIcon,
                onClear,
                onDismiss,
                composer,
                updatedFlags
        );

        return Unit.INSTANCE;
    }
}
