/*
 * Defers one of two Compose calls, each taking two objects, two longs and a flags int. Kinds 0, 1
 * and 2 render ComposeStatusUi.LabeledItem from a MenuContent and a Modifier, and the three
 * branches pass identical arguments. Every other kind renders AccountScreensKt.showCaption from a
 * String and an ImageVector.
 */
package app.ui;

import app.proto.MenuContent;
import app.ui2.AccountScreensKt;

public final class ScopedAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * first and second are untyped, and invoke casts them by kind. A mismatched pair therefore
     * throws ClassCastException at render time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final long startMillis;
    public final long endMillis;
    public final int flags;

    public ScopedAction(Object first, Object second, long startMillis, long endMillis, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0: {
                MenuContent fieldForm = (MenuContent) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                // changed must be a non-null Integer. Its value is dropped, and the stored flags
                // field is used instead.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                // Every branch sets bit 0 before calling z0.p_2.J. For example, flags 0 gives
                // J(1), flags 4 gives J(5), and flags 5 stays J(5).
                final int changedFlags = z0.p_2.J(flags | 1);
                long start = this.startMillis;
                long end = this.endMillis;
                ComposeStatusUi.LabeledItem(fieldForm, modifier, start, end, composer, (int) changedFlags);
                break;
            }
            case 1: {
                MenuContent menuItem = (MenuContent) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                int changedFlags = z0.p_2.J(flags | 1);
                ComposeStatusUi.LabeledItem(menuItem, modifier, this.startMillis, this.endMillis, composer, changedFlags);
                break;
            }
            case 2: {
                MenuContent statusChip = (MenuContent) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                int changedFlags = z0.p_2.J(flags | 1);
                ComposeStatusUi.LabeledItem(statusChip, modifier, this.startMillis, this.endMillis, composer, changedFlags);
                break;
            }
            default: {
                // The default branch reads first as a String and second as an ImageVector, unlike
                // the MenuContent and Modifier pair used by kinds 0 to 2.
                final String action = (String) this.first;
                final androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.second;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                final int changedFlags = z0.p_2.J(flags | 1);
                long start = this.startMillis;
                long end = this.endMillis;
                AccountScreensKt.showCaption(action, icon, start, end, composer, (int) changedFlags);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
