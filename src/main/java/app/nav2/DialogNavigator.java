/*
 * Navigator annotated with the name "dialog". a() makes a new DialogNavDestination, and d() passes
 * each given entry in order to b().f, ignoring the options. e() forwards the popped entry to b().e
 * and then calls b().c for every entry after it.
 */
package app.nav2;

import app.nav.NavBackStackEntry;
import app.nav.NavDestination;
import app.nav.b0_2;
import app.nav.j0_2;
import app.nav.k0_2;
import app.util2.AppUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.collections.CollectionsKt;

import java.util.List;

@j0_2("dialog")
public final class DialogNavigator extends k0_2 {
    @Override
    public final NavDestination a() {
        ComposableLambda content = DialogContentHolder.dialogContent;
        return new DialogNavDestination(this);
    }

    @Override
    public final void d(List list, b0_2 navOptions) {
        for (NavBackStackEntry entry : (List<NavBackStackEntry>) list) {
            b().f(entry);
        }
    }

    @Override
    public final void e(NavBackStackEntry entry, boolean savedState) {
        b().e(entry, savedState);
        // Entries that sat above the popped one are handed back to the state as well
        int entryIndex = CollectionsKt.indexOf((Iterable) b().entries.a.getValue(), entry);
        // The index is looked up after b().e has run. Example: with list [A, B, C], popping A
        // gives entryIndex 0, so B and C each go to b().c. If the entry is absent, indexOf gives
        // -1 and every item goes to b().c.
        int index = 0;
        for (Object item : (Iterable) b().entries.a.getValue()) {
            int nextIndex = index + 1;
            // The index turns negative only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            NavBackStackEntry candidate = (NavBackStackEntry) item;
            if (index > entryIndex) {
                b().c(candidate);
            }
            index = nextIndex;
        }
    }
}
