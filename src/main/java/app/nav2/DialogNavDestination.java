/*
 * Describes a dialog destination made by a DialogNavigator. It holds a new x_2 built with 7 and
 * the shared dialog content lambda from DialogContentHolder.
 */
package app.nav2;

import app.nav.NavDestination;
import app.nav.e_2;
import androidx.compose.runtime.internal.ComposableLambda;
import q3.x_2;

public final class DialogNavDestination extends NavDestination implements e_2 {
    public final x_2 entries;
    public final ComposableLambda content;

    public DialogNavDestination(DialogNavigator navigator) {
        super(navigator);
        this.entries = new x_2(7);
        this.content = DialogContentHolder.dialogContent;
    }
}
