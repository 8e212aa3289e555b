/*
 * Compose content callback that re-runs NotificationUiKt.itemActions for one InboxItem, with the
 * captured value and action callbacks, whenever the composer invokes it with itself and an Integer
 * of changed flags. The incoming Integer is only unboxed. The flags actually passed on are built
 * from the captured key.
 */
package app.ui2;

import app.engagement.InboxItem;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final InboxItem owner;
    public final kotlin.jvm.functions.Function1 onValue;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int key;

    public ActionLambda(InboxItem inboxItem, kotlin.jvm.functions.Function1 onValue, kotlin.jvm.functions.Function0 onAction, int key, int kind) {
        this.kind = kind;
        this.owner = inboxItem;
        this.onValue = onValue;
        this.onAction = onAction;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                // key | 1 sets the lowest bit before J, so a key of 4 becomes 5 and a key of 5
                // stays 5.
                int updatedFlags = z0.p_2.J(this.key | 1);
                NotificationUiKt.itemActions(this.owner, this.onValue, this.onAction, composer, updatedFlags);
                return unit;
            default:
                int updatedFlags2 = z0.p_2.J(this.key | 1);
                NotificationUiKt.itemActions(this.owner, this.onValue, this.onAction, composer, updatedFlags2);
                return unit;
        }
    }
}
