package app.ui2;

import app.database.UserLocation;
import app.common.Unit;
import java.util.List;
import app.function.Function0;
import app.function.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import z0.f0_2;
import z0.j_2;
import z0.v0_2;

/**
 * Renders one ApplicationCard per list index. Case 0 and the default branch differ only in the key
 * passed to b0 and the tag given to IdCallback.
 */
public final class ItemRowRenderer implements Function4 {
    public final int $r8$classId;
    public final Function1 $onClick;
    public final v0_2 $state;
    public final Object $urls;

    public ItemRowRenderer(List list, Function1 function1, v0_2 mutableState2, int i) {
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
                f0_2 composer = (f0_2) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // The bits in 6 are filled only when unset: 4 if f returns true for the scope,
                // otherwise 2. The bits in 48 likewise get 32 or 16 from d on the index.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.d(iIntValue) ? 32 : 16;
                }
                // Example: starting flags of 128 with both checks false give 128|2|16 = 146, so
                // the second argument to S is false. Any other mix of bits 0, 1, 4 and 7 gives
                // true.
                if (!composer.S(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    composer.V();
                } else {
                    // get throws IndexOutOfBoundsException for an index outside $urls. Elements
                    // must be ProfileItem and the $state value a JobsUi, or the casts throw.
                    ProfileItem profileItem = (ProfileItem) ((List) this.$urls).get(iIntValue);
                    composer.b0(228486145);
                    UserLocation userLocation = ((JobsUi) this.$state.getValue()).location;
                    boolean zF = composer.f(this.$onClick) | composer.h(profileItem);
                    Object objC = composer.P();
                    // A new IdCallback is built and passed to m0 when f or h returns true or P
                    // returns j_2.a. Otherwise the object from P is passed on as is.
                    if (zF || objC == j_2.a) {
                        objC = new IdCallback(this.$onClick, profileItem, 0);
                        composer.m0(objC);
                    }
                    JobScreensKt.ApplicationCard(profileItem, userLocation, (Function0) objC, composer, 0);
                    composer.p(false);
                }
                return Unit.a;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                f0_2 composer2 = (f0_2) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer2.f(lazyItemScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= composer2.d(iIntValue3) ? 32 : 16;
                }
                if (!composer2.S(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    composer2.V();
                } else {
                    ProfileItem profileItem2 = (ProfileItem) ((List) this.$urls).get(iIntValue3);
                    composer2.b0(261062853);
                    UserLocation userLocation2 = ((JobsUi) this.$state.getValue()).location;
                    boolean zF2 = composer2.f(this.$onClick) | composer2.h(profileItem2);
                    Object objC2 = composer2.P();
                    if (zF2 || objC2 == j_2.a) {
                        objC2 = new IdCallback(this.$onClick, profileItem2, 1);
                        composer2.m0(objC2);
                    }
                    JobScreensKt.ApplicationCard(profileItem2, userLocation2, (Function0) objC2, composer2, 0);
                    composer2.p(false);
                }
                return Unit.a;
        }
    }
}
