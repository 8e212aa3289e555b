package app.backpress;

import z0.s_2;

public abstract class StoreHolder {

    public static final s_2 store;

    static {
        c5.a_2 builder = new c5.a_2(3);
        store = new s_2(builder);
    }
}
