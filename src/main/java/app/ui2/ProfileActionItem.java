/*
 * Click action that first disables a shared MutableState2 through NotificationUi.setEnabled. It
 * then hands onSelected either the captured InboxItem, for kinds 0 and 1, or that item's link, for
 * any other kind.
 */
package app.ui2;

import app.common.Unit;
import app.engagement.InboxItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.runtime.MutableState2;

public final class ProfileActionItem implements Function0 {
    public final Function1 onSelected;
    public final InboxItem profile;
    public final MutableState2 state;
    public final int kind;

    public ProfileActionItem(Function1 onSelected, InboxItem profile, MutableState2 state, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.profile = profile;
        this.state = state;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the callback runs, so it stays false even if
                // onSelected throws.
                NotificationUi.setEnabled(this.state, false);
                this.onSelected.invoke(this.profile);
                break;
            case 1:
                NotificationUi.setEnabled(this.state, false);
                this.onSelected.invoke(this.profile);
                break;
            default:
                NotificationUi.setEnabled(this.state, false);
                // This branch passes only profile.link, read directly from the field, where kinds
                // 0 and 1 pass the whole item.
                this.onSelected.invoke(this.profile.link);
                break;
        }
        return Unit.INSTANCE;
    }
}
