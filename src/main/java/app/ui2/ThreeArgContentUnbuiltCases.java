// The default case of ThreeArgContent (ClickableBox over a ComposableLambda) that nothing in the app
// constructs: it calls app.pipeline.ClickableBoxKt.ClickableBox, which no file declares. Kept here,
// left out of the build.
package app.ui2;

import kotlin.jvm.functions.Function0;
import app.pipeline.ClickableBoxKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import z0.p_2;

// ThreeArgContent.invoke(), switch (kind) case, cut unchanged:
            default:
                {
                    // Any other kind needs a Function0, a Modifier and a ComposableLambda for
                    // ClickableBox; flag is passed second in both branches.
                    Function0 action = (Function0) this.first;
                    Modifier modifier = (Modifier) this.second;
                    ComposableLambda content = (ComposableLambda) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int i = p_2.J(changed | 1);
                    ClickableBoxKt.ClickableBox(action, flag, modifier, content, composer, i);
                    break;
                }
