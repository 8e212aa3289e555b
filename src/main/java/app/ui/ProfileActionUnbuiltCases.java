// Cases of ProfileAction (kinds 0 and 1) that nothing in the app constructs (no file calls an
// app.ui.ProfileAction constructor): they draw ComposeStatusUi.drawStatusCard and
// ComposeStatusUi.ShowProfileCard, which no file declares. Kept here, left out of the build. (Kind 2,
// JobScreensKt's AdDetail, is built.)
package app.ui;

// public final class ProfileAction {
//     public final Object invoke(Object composerObj, Object changed) {
//         switch (this.kind) {
            case 0: {
                final String text = (String) this.subject;
                final String subtitle = (String) this.secondary;
                final androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.tertiary;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).intValue();
                // Kind 0 gives J the constant 24631, while kinds 1 and 2 give it 1.
                final int changedFlags = z0.p_2.J(24631);
                ComposeStatusUi.drawStatusCard(text, subtitle, icon, flag, onResult, composer, changedFlags);
                break;
            }
            case 1: {
                Profile profile = (Profile) this.subject;
                kotlin.jvm.functions.Function1 onCall = (kotlin.jvm.functions.Function1) this.secondary;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.tertiary;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                final int changedFlags = z0.p_2.J(1);
                // flag and onResult come from shared fields, so every kind passes them in.
                ComposeStatusUi.ShowProfileCard(profile, flag, onResult, onCall, modifier, composer, changedFlags);
                break;
            }
//         }
//     }
// }
