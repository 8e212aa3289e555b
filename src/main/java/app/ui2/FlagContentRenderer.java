/*
 * Captures two flags and a content callback, and on invoke passes them with the supplied Composer
 * to DirectoryScreenKt.toggleSection, returning Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagContentRenderer implements Function2 {
    public final boolean showIcon;
    public final boolean showLabel;
    public final Function1 content;

    public FlagContentRenderer(boolean showIcon, boolean showLabel, Function1 content, int mask) {
        this.showIcon = showIcon;
        this.showLabel = showLabel;
        this.content = content;
    }

    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer =
                (androidx.compose.runtime.Composer) a;

        // Computed from 1 on each call and handed to toggleSection as its last argument.
        int updatedFlags =
                z0.p_2.J(1);

        DirectoryScreenKt.toggleSection(
                showIcon,
                showLabel,
                content,
                composer,
                updatedFlags
        );

        return Unit.INSTANCE;
    }
}
