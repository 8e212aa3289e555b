package app.nav2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Keeps one shared composable wrapper around BackStackEntryContent, created once when the class
 * loads.
 */
public abstract class BackStackEntryContentHolder {
    public static final ComposableLambda entryContent = new ComposableLambda(BackStackEntryContent.instance, false, 127448943);
}
