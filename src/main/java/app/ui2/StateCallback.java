/*
 * Composable content that draws the stored ImageVector through one of two helpers: kind 0 uses
 * DirectoryScreenKt.VectorIcon, and any other kind uses AlertsScreenKt.LoadingIndicator.
 */
package app.ui2;

public final class StateCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    /**
     * The middle int is not stored; only the icon and kind affect invoke.
     */
    public StateCallback(androidx.compose.ui.graphics.vector.ImageVector icon, int unused, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    // Both branches ignore the caller's change bits and pass z0.p_2.J(1) instead.
                    int changed = z0.p_2.J(1);
                    DirectoryScreenKt.VectorIcon(this.icon, composer, changed);
                    break;
                }
            default:
                {
                    int changed = z0.p_2.J(1);
                    AlertsScreenKt.LoadingIndicator(this.icon, composer, changed);
                    break;
                }
        }
        return ie.a0_2.a;
    }
}
