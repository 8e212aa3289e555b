// Cases of ParamAction (kinds 0 and 1) that nothing in the app constructs (no file calls a
// ParamAction constructor): they draw ComposeStatusUi.DetailItem and ComposeStatusUi.SelectableItem,
// which no file declares. Kept here, left out of the build. (The other kinds, JobScreensKt's
// FilterPill, are built.)
package app.ui;

// public final class ParamAction {
//     public final Object invoke(Object composerObj, Object changed) {
//         switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                final int intValue = (Integer) changed;
                // The low bit of flags is set before J. For example, 4 becomes 5, and an odd value
                // stays as it is.
                final int changedFlags = z0.p_2.J(flags | 1);
                final androidx.compose.ui.graphics.vector.ImageVector imageVector = this.style;
                final String text = this.name;
                final kotlin.jvm.functions.Function0 action = this.onClick;
                // changedFlags goes first and selected goes last, unlike the field order.
                ComposeStatusUi.DetailItem(changedFlags, imageVector, text, action, composer, selected);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                int changedFlags = z0.p_2.J(flags | 1);
                ComposeStatusUi.SelectableItem(changedFlags, style, name, onClick, composer, selected);
                break;
            }
//         }
//     }
// }
