/*
 * Boolean callback that sets one notification preference: it copies the NotifyPrefs currently held
 * in settings, puts the new value in the position picked by index, and passes the copy to
 * owner.getSync().updatePrefs.
 */
package app.ui;

import app.engagement.NotifyPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSettingAction implements Function1 {
    public final int index;
    public final SyncViewModel owner;
    public final androidx.compose.runtime.State settings;

    public ToggleSettingAction(SyncViewModel owner, androidx.compose.runtime.State settings, int index) {
        this.index = index;
        this.owner = owner;
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A non-Boolean argument fails here with ClassCastException before any preference is
        // touched.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (this.index) {
            case 0:
                // Each case sets one of six boolean positions and passes 63 with one bit cleared,
                // the bit that matches that position: index 0 uses the sixth position with 31 = 63
                // - 32, and index 3 the first with 62 = 63 - 1. Any index other than 0 to 4 takes
                // the default branch, which sets the third position.
                this.owner.getSync().updatePrefs(NotifyPrefs.copy((NotifyPrefs) this.settings.getValue(), false, false, false, false, false, booleanValue, 31));
                return Unit.INSTANCE;
            case 1:
                this.owner.getSync().updatePrefs(NotifyPrefs.copy((NotifyPrefs) this.settings.getValue(), false, false, false, booleanValue, false, false, 55));
                return Unit.INSTANCE;
            case 2:
                this.owner.getSync().updatePrefs(NotifyPrefs.copy((NotifyPrefs) this.settings.getValue(), false, false, false, false, booleanValue, false, 47));
                return Unit.INSTANCE;
            case 3:
                this.owner.getSync().updatePrefs(NotifyPrefs.copy((NotifyPrefs) this.settings.getValue(), booleanValue, false, false, false, false, false, 62));
                return Unit.INSTANCE;
            case 4:
                this.owner.getSync().updatePrefs(NotifyPrefs.copy((NotifyPrefs) this.settings.getValue(), false, booleanValue, false, false, false, false, 61));
                return Unit.INSTANCE;
            default:
                this.owner.getSync().updatePrefs(NotifyPrefs.copy((NotifyPrefs) this.settings.getValue(), false, false, booleanValue, false, false, false, 59));
                return Unit.INSTANCE;
        }
    }
}
