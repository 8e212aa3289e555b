/*
 * Replays one of four composables that take an ImageVector, a String and a Function0. Variant 0
 * renders BannerBoostKt.ComingSoon, 1 DirectoryScreenKt.LabelChip, 2 JobScreensKt.ActionButton,
 * and any other variant PaymentScreensKt.ErrorState. Each passes the three captured values with
 * the Composer from the first argument and returns Unit.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ParamLambda implements Function2 {
    public final int variant;
    /**
     * Holds an ImageVector, whatever the name says, and goes as the first argument to each target.
     */
    public final ImageVector tint;
    public final String description;
    public final Function0 onClick;

    public ParamLambda(ImageVector tint, String description, Function0 onClick, int i, int variant) {
        this.variant = variant;
        this.tint = tint;
        this.description = description;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Flag constants are fixed per target (49, 1, 49 and 3121) and are not taken
                    // from the caller.
                    int updateChangedFlags = Updater.updateChangedFlags(49);
                    BannerBoostKt.ComingSoon(this.tint, this.description, this.onClick, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    DirectoryScreenKt.LabelChip(this.tint, this.description, this.onClick, composer, updateChangedFlags);
                    break;
                }
            case 2:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(49);
                    JobScreensKt.ActionButton(this.tint, this.description, this.onClick, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(3121);
                    PaymentScreensKt.ErrorState(this.tint, this.description, this.onClick, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
