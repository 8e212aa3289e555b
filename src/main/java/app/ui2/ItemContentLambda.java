/*
 * Lazy-list item content for AdminReport rows. Given the item scope, index, Composer and changed
 * flags, it fills in the scope and index bits. When the composer decides to execute, it renders
 * the report at that index with ProfileScreens.showToggleRow inside a keyed block; otherwise it
 * skips the group. The same $isSelected, $state and $onClick are passed for every row.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.directory2.AdminReport;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.profile.DashboardViewModel2;
import java.util.List;

public final class ItemContentLambda implements Function4 {
    public final List $items;
    public final boolean $isSelected;
    public final DashboardViewModel2 $state;
    public final Function1 $onClick;

    public ItemContentLambda(List list, boolean z, DashboardViewModel2 dashboardViewModel2, Function1 function1) {
        this.$items = list;
        this.$isSelected = z;
        this.$state = dashboardViewModel2;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int changed2;
        // Mark the scope and index parameters as changed or unchanged for recomposition.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // Index bits are added only if the caller set neither 16 nor 32: 32 if the index changed,
        // otherwise 16.
        if ((changed & 0x30) == 0) {
            changed2 |= composer.changed(index) ? 32 : 16;
        }
        // The second argument is false only when changed2 masked with 0x93 equals 146, e.g. a
        // caller value of 146 to which nothing is added.
        if (composer.shouldExecute(changed2 & 1, (changed2 & 0x93) != 146)) {
            // get throws if index is outside $items.
            AdminReport adminReport = (AdminReport) this.$items.get(index);
            composer.startBlock(-1432618372);
            Function1 onClick = this.$onClick;
            ProfileScreens.showToggleRow(adminReport, this.$isSelected, this.$state, onClick, composer, 0);
            composer.endBlock(false);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
