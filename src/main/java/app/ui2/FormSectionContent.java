/*
 * Chooses which reauthentication text button to show from the shared AccountSettingsState, with
 * two decision rules picked by kind. Each branch wraps its button in its own replace group, so
 * switching branches replaces the emitted content instead of updating it. When the composer's
 * shouldExecute check returns false, the group is skipped and no button is emitted.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function2;
import app.pipeline.ButtonComposable;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;

public final class FormSectionContent implements Function2 {
    public final AccountSettingsState form;
    /**
     * 0 chooses between WhatsApp and Google reauth by phone alone; any other value also requires
     * isVerified and otherwise falls back to the dismiss button.
     */
    public final int kind;

    public FormSectionContent(AccountSettingsState form, int kind) {
        this.kind = kind;
        this.form = form;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) first;
                int $changed = ((Integer) second).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else if (!StringsKt.isBlank(this.form.phone)) {
                    // Reached when the phone is non-blank and shows the WhatsApp reauth button; a
                    // blank or whitespace-only phone takes the Google branch below.
                    $composer.startReplaceGroup(1055572852);
                    ButtonComposable.textButton(this.form.onReauthWhatsApp, null, false, null, null, null, AboutScreenKt.contentLambda177, $composer, 805306368, 510);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1055575536);
                    ButtonComposable.textButton(this.form.onReauthGoogle, null, false, null, null, null, AboutScreenKt.contentLambda178, $composer, 805306368, 510);
                    $composer.end(false);
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) first;
                int $changed2 = ((Integer) second).intValue();
                if (!$composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    $composer2.skipToGroupEnd();
                } else if (!StringsKt.isBlank(this.form.phone) && this.form.isVerified) {
                    // Both conditions must hold for the Google button; a non-blank phone with
                    // isVerified false still gets the dismiss button.
                    $composer2.startReplaceGroup(625915118);
                    ButtonComposable.textButton(this.form.onReauthGoogle, null, false, null, null, null, AboutScreenKt.contentLambda179, $composer2, 805306368, 510);
                    $composer2.end(false);
                } else {
                    $composer2.startReplaceGroup(625917675);
                    ButtonComposable.textButton(this.form.onDismissReauth, null, false, null, null, null, AboutScreenKt.contentLambda180, $composer2, 805306368, 510);
                    $composer2.end(false);
                }
                return Unit.INSTANCE;
        }
    }
}
