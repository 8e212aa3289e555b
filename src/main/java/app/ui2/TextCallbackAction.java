/*
 * No-argument action that reads source.profileId at each call, passes it to callback and returns
 * ie.a0_2.a. Both kind branches do the same thing, so kind never changes the result. A null source
 * makes the call throw NullPointerException.
 */
package app.ui2;

import app.directory2.AdminBoostRequest;

public final class TextCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final AdminBoostRequest source;
    public final int kind;

    public TextCallbackAction(kotlin.jvm.functions.Function1 callback, AdminBoostRequest source, int i) {
        this.kind = i;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String profileId = this.source.profileId;
                this.callback.invoke(profileId);
                return ie.a0_2.a;
            }
            default: {
                this.callback.invoke(this.source.profileId);
                return ie.a0_2.a;
            }
        }
    }
}
