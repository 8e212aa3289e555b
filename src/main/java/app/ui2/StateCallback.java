package app.ui2;

/**
 * Calls a composable again with the stored icon: kind 0 draws VectorIcon, any other kind
 * LoadingIndicator. The constructor's second argument is not stored.
 */
public final class StateCallback implements we.e_2 {
    public final int kind;
    public final c2.g_2 icon;

    public StateCallback(c2.g_2 icon, int unused, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    /**
     * changedArg must be an Integer, and a null throws NullPointerException. Its value is ignored
     * and J(1) is passed instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        z0.f0_2 composer = (z0.f0_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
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
