/*
 * Holds one static ProvidableCompositionLocal, built once at class load from s_2.invoke(new
 * c5.a_2(3)).
 */
package app.backpress;

import z0.s_2;

public abstract class StoreHolder {

    public static final androidx.compose.runtime.ProvidableCompositionLocal store;

    static {
        c5.a_2 builder = new c5.a_2(3);
        store = s_2.invoke(builder);
    }
}
