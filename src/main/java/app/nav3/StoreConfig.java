/*
 * Holds three composable lambdas built once when the class is first initialized, each wrapping a
 * lambda object constructed with a number. The integer given to composableLambdaInstance is the
 * lambda's key, and false marks it as not tracked.
 */
package app.nav3;

import app.ui2.ActionButtonsLambda;
import app.ui2.MixedLambda;

public abstract class StoreConfig {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultConfig;
    public static final androidx.compose.runtime.internal.ComposableLambda jobsConfig;
    public static final androidx.compose.runtime.internal.ComposableLambda alertsConfig;

    static {
        ActionButtonsLambda actionButtons = new ActionButtonsLambda(2);
        defaultConfig = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(991659857, false, actionButtons);
        ActionButtonsLambda jobsButtons = new ActionButtonsLambda(3);
        jobsConfig = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-290512429, false, jobsButtons);
        MixedLambda mixed = new MixedLambda(15);
        alertsConfig = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-449498984, false, mixed);
    }
}
