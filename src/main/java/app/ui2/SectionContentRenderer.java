/*
 * Carries seven arguments for DirectoryScreenKt.RecruitmentStep and, when invoked with a Composer
 * as its first argument, forwards them in constructor order with that Composer, returning Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SectionContentRenderer implements Function2 {
    public final boolean visible;
    public final List items;
    public final boolean enabled;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function0 onDismiss;

    /**
     * Every argument is kept in a final field, so repeated invocations render with the same list
     * instance and the same callbacks.
     */
    public SectionContentRenderer(boolean visible, List items, boolean enabled, Function1 onPrimary, Function1 onSecondary, Function1 onTertiary, Function0 onDismiss, int mask) {
        this.visible = visible;
        this.items = items;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(Object a, Object b) {
        // invoke must receive a Composer first, or this cast throws ClassCastException.
        androidx.compose.runtime.Composer composer =
                (androidx.compose.runtime.Composer) a;

        // Computed from 1 on each call and passed as RecruitmentStep's last argument.
        int updatedFlags =
                z0.p_2.J(1);

        DirectoryScreenKt.RecruitmentStep(
                visible,
                items,
                enabled,
                onPrimary,
                onSecondary,
                onTertiary,
                onDismiss,
                composer,
                updatedFlags
        );

        return Unit.INSTANCE;
    }
}
