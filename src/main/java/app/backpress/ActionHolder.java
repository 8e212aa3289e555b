/*
 * Subclass of s_2 whose f() invokes the callback, which must be assigned first.
 */
package app.backpress;

import com.google.android.gms.internal.firebase_auth_api.s_2;

public final class ActionHolder extends s_2 {
    public kotlin.jvm.functions.Function0 callback;

    @Override
    public final void f() {
        this.callback.invoke();
    }

    public ActionHolder(kg.f_2 factory) {
        super(factory);
    }

}
