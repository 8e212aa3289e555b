package app.nav2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Keeps one shared dialog content wrapper, which DialogNavDestination and DialogNavigator both
 * use.
 */
public abstract class DialogContentHolder {
    public static final ComposableLambda dialogContent = new ComposableLambda(DialogContent.instance, false, -1092249270);
}
