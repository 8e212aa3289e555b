/*
 * Replays one of two dialog-style composables with a captured title, message and confirm and
 * dismiss callbacks. Kind 0 calls AdPolicyRules.RuleSection, and kind 1 calls
 * DirectoryScreenKt.LabeledButton. The two constructors differ only in parameter order, and each
 * fixes its own kind.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;

public final class ProfileDialogContent implements Function2 {
    public final String title;
    public final String message;
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    /**
     * Never taken from a parameter; which constructor built the object decides the composable
     * invoke calls.
     */
    public final int kind;

    // Kind 0:
    public ProfileDialogContent(String title, Function1 onConfirm, String message, Function0 onDismiss, int unused) {
        this.kind = 0;
        this.title = title;
        this.onConfirm = onConfirm;
        this.message = message;
        this.onDismiss = onDismiss;
    }

    // Kind 1:
    public ProfileDialogContent(String title, String message, Function1 onConfirm, Function0 onDismiss, int unused) {
        this.kind = 1;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) first;
                ((Integer) second).getClass();
                // Both branches pass the constant 433 through updateChangedFlags and use the same
                // argument order: flags, title, message, onDismiss, onConfirm, composer.
                int $changed = Updater.updateChangedFlags(433);
                AdPolicyRules.RuleSection($changed, this.title, this.message, this.onDismiss, this.onConfirm, $composer);
                break;
            default:
                Composer $composer2 = (Composer) first;
                ((Integer) second).getClass();
                int $changed2 = Updater.updateChangedFlags(433);
                DirectoryScreenKt.LabeledButton($changed2, this.title, this.message, this.onDismiss, this.onConfirm, $composer2);
                break;
        }
        return Unit.INSTANCE;
    }
}
