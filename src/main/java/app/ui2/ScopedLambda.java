/*
 * Compose content callback with two modes sharing generic fields. Kind 0 takes a ModerationItem,
 * two flags, a Function3 and a Function1, and replays DirectoryScreenKt.NotificationCard. Kind 1
 * takes an enabled flag, an onClick, a Modifier, a checked flag and RadioButtonColors, and calls
 * w0.f5_2.a. The casts in invoke rely on kind matching the constructor that filled target,
 * onChange and onSave.
 */
package app.ui2;

import app.moderation.ModerationItem;

public final class ScopedLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final boolean checked;
    public final Object onChange;
    public final Object onSave;

    public ScopedLambda(ModerationItem moderationItem, boolean enabled, boolean checked, kotlin.jvm.functions.Function3 onChange, kotlin.jvm.functions.Function1 onSave, int changed) {
        this.kind = 0;
        this.target = moderationItem;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.onSave = onSave;
    }

    /**
     * Here target holds onClick, onChange holds the Modifier and onSave holds the colors, so those
     * field names describe kind 0 only.
     */
    public ScopedLambda(boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean checked, androidx.compose.material3.RadioButtonColors colors, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = onClick;
        this.onChange = modifier;
        this.checked = checked;
        this.onSave = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                // Each kind hands J a fixed constant, 9 here and 1 below, so the flags are the
                // same on every call.
                int updatedFlags = z0.p_2.J(9);
                DirectoryScreenKt.NotificationCard((ModerationItem) this.target, this.enabled, this.checked, (kotlin.jvm.functions.Function3) this.onChange, (kotlin.jvm.functions.Function1) this.onSave, composer, updatedFlags);
                return unit;
            default:
                int updatedFlags2 = z0.p_2.J(1);
                w0.f5_2.a(this.enabled, (kotlin.jvm.functions.Function0) this.target, (androidx.compose.ui.Modifier) this.onChange, this.checked, (androidx.compose.material3.RadioButtonColors) this.onSave, composer, updatedFlags2);
                return unit;
        }
    }
}
