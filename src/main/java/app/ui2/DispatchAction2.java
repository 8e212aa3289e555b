/*
 * Zero-argument callback that calls reset() on the captured CreateProfileViewModel. Both branches
 * of the mode switch do the same, so the mode value does not change what happens.
 */
package app.ui2;

import app.profile.CreateProfileViewModel;

public final class DispatchAction2 implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final CreateProfileViewModel target;

    public DispatchAction2(CreateProfileViewModel target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                target.reset();
                break;
            default:
                target.reset();
                break;
        }
        return ie.a0_2.a;
    }
}
