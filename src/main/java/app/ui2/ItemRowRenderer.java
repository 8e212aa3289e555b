/*
 * Renders one row of a lazy list. For a row index it looks up a ProfileItem, reads the user
 * location from the JobsUi held in $state, and shows JobScreensKt.ApplicationCard with a
 * remembered IdCallback as the click handler. The two ids differ only in the replace-group key and
 * in the tag, 0 or 1, given to IdCallback.
 */
package app.ui2;

import app.database.UserLocation;
import app.common.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import z0.j_2;
import androidx.compose.runtime.MutableState;

public final class ItemRowRenderer implements Function4 {
    public final int $r8$classId;
    public final Function1 $onClick;
    public final MutableState $state;
    /**
     * This holds a List of ProfileItem addressed by row index, despite its name. An index outside
     * the list throws IndexOutOfBoundsException when the row is composed.
     */
    public final Object $urls;

    public ItemRowRenderer(List list, Function1 function1, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.$urls = list;
        this.$onClick = function1;
        this.$state = mutableState2;
    }

    @Override // we.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // When the scope bits (mask 6) are still zero, they are filled with 4 if the scope
                // changed and 2 if it did not. The index bits (mask 48) are filled with 32 or 16
                // in the same way.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // The row is skipped only when the flags masked with 147 equal 146 and the
                // composer is skipping. For example, a caller bit of 128 plus an unchanged scope
                // (2) and an unchanged index (16) gives 146, so the row is skipped. A changed
                // index gives 128|2|32 = 162, which masks to 130, so the row recomposes.
                if (!((iIntValue2 & 147) != 146 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    ProfileItem profileItem = (ProfileItem) ((List) this.$urls).get(iIntValue);
                    // Each branch uses its own group key, so the two row kinds are kept apart in
                    // the composition.
                    composer.startReplaceGroup(228486145);
                    // The location is read from the state on every recomposition of the row rather
                    // than being captured once.
                    UserLocation userLocation = ((JobsUi) this.$state.getValue()).getLocation();
                    // A new IdCallback is built when $onClick changed, when the item instance
                    // changed, or when the slot holds j_2.a. Otherwise the remembered one is
                    // reused.
                    boolean zF = composer.changed(this.$onClick) | composer.changedInstance(profileItem);
                    Object objC = composer.rememberedValue();
                    if (zF || objC == j_2.a) {
                        objC = new IdCallback(this.$onClick, profileItem, 0);
                        composer.updateRememberedValue(objC);
                    }
                    JobScreensKt.ApplicationCard(profileItem, userLocation, (Function0) objC, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.a;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= composer2.changed(iIntValue3) ? 32 : 16;
                }
                if (!((iIntValue4 & 147) != 146 || !composer2.getSkipping())) {
                    composer2.skipToGroupEnd();
                } else {
                    ProfileItem profileItem2 = (ProfileItem) ((List) this.$urls).get(iIntValue3);
                    // This branch is the same as id 0 except for the group key and the tag 1
                    // passed to IdCallback.
                    composer2.startReplaceGroup(261062853);
                    UserLocation userLocation2 = ((JobsUi) this.$state.getValue()).getLocation();
                    boolean zF2 = composer2.changed(this.$onClick) | composer2.changedInstance(profileItem2);
                    Object objC2 = composer2.rememberedValue();
                    if (zF2 || objC2 == j_2.a) {
                        objC2 = new IdCallback(this.$onClick, profileItem2, 1);
                        composer2.updateRememberedValue(objC2);
                    }
                    JobScreensKt.ApplicationCard(profileItem2, userLocation2, (Function0) objC2, composer2, 0);
                    composer2.endReplaceGroup();
                }
                return Unit.a;
        }
    }
}
