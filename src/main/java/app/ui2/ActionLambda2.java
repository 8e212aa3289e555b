/*
 * Wraps a message string and a Function0 action so that, when invoked with a Composer, it renders
 * one of five composables chosen by variant. Each call passes updateChangedFlags(1), the message,
 * the action and the composer. The second invoke argument is ignored and Unit is returned.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
    public final int variant;
    public final String message;
    public final Function0 action;

    public ActionLambda2(String str, Function0 function0, int i, int variant) {
        this.variant = variant;
        this.message = str;
        this.action = function0;
    }

    /**
     * Fixes variant at 3, so invoke always routes to DirectoryScreenKt.ProfileCreationCard.
     */
    public ActionLambda2(Function0 function0, String str, int i) {
        this.variant = 3;
        this.action = function0;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Only 0 to 3 are matched explicitly; any other variant, negative values included, reaches
        // AccountScreensKt.showErrorWithRetry.
        switch (variant) {
            case 0:
                AdPolicyRules.BulletLine(Updater.updateChangedFlags(1), this.message, this.action, composer);
                break;
            case 1:
                CardScreenKt.ErrorState(Updater.updateChangedFlags(1), this.message, this.action, composer);
                break;
            case 2:
                DirectoryScreenKt.showRetryError(Updater.updateChangedFlags(1), this.message, this.action, composer);
                break;
            case 3:
                DirectoryScreenKt.ProfileCreationCard(Updater.updateChangedFlags(1), this.message, this.action, composer);
                break;
            default:
                AccountScreensKt.showErrorWithRetry(Updater.updateChangedFlags(1), this.message, this.action, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
