/*
 * Replays DirectoryScreenKt.AdminContent with a captured content callback, modifier and
 * RatingViewModel plus a composer supplied at call time. Both kinds make the identical call.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;

public final class ProfileSectionContent implements Function2 {
    public final int changedBits;
    public final Function0 content;
    /**
     * Passed unchanged as the final argument to AdminContent, unlike changedBits, which is altered
     * first.
     */
    public final int defaultBits;
    public final Modifier modifier;
    public final RatingViewModel state;
    public final int kind;

    public ProfileSectionContent(Function0 content, Modifier modifier, RatingViewModel state, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer it = (Composer) first;
                ((Integer) second).getClass();
                Function0 function = this.content;
                // The Integer argument is only type-checked, so null or another type throws. Bit 0
                // is set before updateChangedFlags, so changedBits 6 becomes 7.
                int $changed = Updater.updateChangedFlags(this.changedBits | 1);
                DirectoryScreenKt.AdminContent(function, this.modifier, this.state, it, $changed, this.defaultBits);
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) first;
                ((Integer) second).getClass();
                Function0 function2 = this.content;
                int $changed2 = Updater.updateChangedFlags(this.changedBits | 1);
                DirectoryScreenKt.AdminContent(function2, this.modifier, this.state, it2, $changed2, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
