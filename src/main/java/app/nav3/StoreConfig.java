package app.nav3;

import app.ui2.ActionButtonsLambda;
import app.ui2.MixedLambda;

/**
 * Three shared configurations built once when the class loads. Each pairs a lambda instance with
 * false and a fixed integer.
 */
public abstract class StoreConfig {
    public static final j1.f_2 defaultConfig;
    public static final j1.f_2 jobsConfig;
    public static final j1.f_2 alertsConfig;

    static {
        ActionButtonsLambda actionButtons = new ActionButtonsLambda(2);
        defaultConfig = new j1.f_2(actionButtons, false, 991659857);
        ActionButtonsLambda jobsButtons = new ActionButtonsLambda(3);
        jobsConfig = new j1.f_2(jobsButtons, false, -290512429);
        MixedLambda mixed = new MixedLambda(15);
        alertsConfig = new j1.f_2(mixed, false, -449498984);
    }
}
