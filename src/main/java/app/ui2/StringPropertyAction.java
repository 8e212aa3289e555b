/*
 * Click action that hands the profileId of a captured ProfileRequest to a one-argument callback
 * and returns Unit; mode 0 and any other mode make the same call.
 */
package app.ui2;

import app.directory2.ProfileRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringPropertyAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final ProfileRequest wrapper;

    public StringPropertyAction(Function1 callback, ProfileRequest wrapper, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.wrapper = wrapper;
    }

    public final Object invoke() {
        int mode = this.mode;

        Function1 callback =
                this.callback;

        ProfileRequest wrapper =
                this.wrapper;

        switch (mode) {
            case 0: {
                // profileId is read when invoke runs, not at construction, so the callback gets
                // the field's value at that moment.
                String profileId =
                        wrapper.profileId;

                callback.invoke(profileId);

                return Unit.INSTANCE;
            }

            default: {
                String profileId =
                        wrapper.profileId;

                callback.invoke(profileId);

                return Unit.INSTANCE;
            }
        }
    }
}
