/*
 * Calls one of two DirectoryScreenKt composables with captured items, a long date value and a
 * selection callback. Kind 0 renders ItemList, and any other kind renders ChipRow.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;
import java.util.List;

public final class ProfileListSection implements Function2 {
    public final List items;
    /**
     * Passed unchanged to both composables as their second argument.
     */
    public final long dateMillis;
    public final int changedBits;
    public final Function1 onSelected;
    public final int kind;

    public ProfileListSection(List items, long dateMillis, Function1 onSelected, int changedBits, int kind) {
        this.kind = kind;
        this.items = items;
        this.dateMillis = dateMillis;
        this.onSelected = onSelected;
        this.changedBits = changedBits;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) first;
                ((Integer) second).intValue();
                // The second argument is only cast and unboxed; neither branch uses its value.
                // Both branches force bit 0 of changedBits on through updateChangedFlags.
                DirectoryScreenKt.ItemList(this.items, this.dateMillis, this.onSelected, $composer, Updater.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) first;
                ((Integer) second).getClass();
                DirectoryScreenKt.ChipRow(this.items, this.dateMillis, this.onSelected, $composer2, Updater.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
