/*
 * Wraps BackStackEntryContent's shared instance once as an untracked composable lambda under a
 * fixed key.
 */
package app.nav2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class BackStackEntryContentHolder {
    public static final ComposableLambda entryContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(127448943, false, BackStackEntryContent.instance);
}
