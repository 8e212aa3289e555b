/*
 * Replays a composable that takes only a boolean. Variant 0 renders DirectoryScreenKt.SearchPanel
 * with flags from updateChangedFlags(7); any other variant renders SplashScreen.LoadingDots with
 * updateChangedFlags(1).
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final int variant;
    /**
     * Passed unchanged as the first argument of whichever composable the variant selects.
     */
    public final boolean visible;

    public FlagLambda(int i, int variant, boolean z) {
        this.variant = variant;
        this.visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(7);
                    DirectoryScreenKt.SearchPanel(this.visible, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    // The default branch uses a different flag constant from variant 0, so the two
                    // targets receive different flag values.
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    SplashScreen.LoadingDots(this.visible, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
