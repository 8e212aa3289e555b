/*
 * Wraps DialogContent's shared instance once as an untracked composable lambda under a fixed key.
 */
package app.nav2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DialogContentHolder {
    public static final ComposableLambda dialogContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1092249270, false, DialogContent.instance);
}
