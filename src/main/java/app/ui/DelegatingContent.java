/*
 * Wraps a call to LocationPickerKt.showLocationChooser as a composable Function2. The constructors
 * store eleven values plus a kind. invoke forwards the stored flag, strings and callbacks together
 * with the composer. Only kind 0 is handled: every other kind makes invoke throw
 * IllegalArgumentException.
 */
package app.ui;

import app.ui2.DirectoryScreenKt;

public final class DelegatingContent implements kotlin.jvm.functions.Function2 {

    public final boolean flag;
    public final String label;
    public final String subtitle;
    public final String hint;
    public final kotlin.jvm.functions.Function1 onPick;
    public final kotlin.jvm.functions.Function1 onClear;
    public final kotlin.jvm.functions.Function0 first;
    /**
     * fourth and fifth are typed Object because the kind 0 constructor stores Function0 values in
     * them and the kind 1 constructor stores Strings. Kind 0's branch casts them back to
     * Function0.
     */
    public final Object fourth;
    public final Object fifth;
    public final kotlin.jvm.functions.Function0 second;
    public final kotlin.jvm.functions.Function0 third;
    public final int kind;

    public DelegatingContent(boolean flag, String label, String subtitle, String hint, kotlin.jvm.functions.Function1 onPick, kotlin.jvm.functions.Function1 onClear, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 fifth, int flags) {
        this.kind = 0;
        this.flag = flag;
        this.label = label;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onPick = onPick;
        this.onClear = onClear;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * This constructor takes its arguments in a different order: fourth and fifth receive Strings,
     * and flag sits between them.
     */
    public DelegatingContent(String label, String subtitle, String hint, kotlin.jvm.functions.Function1 onPick, kotlin.jvm.functions.Function1 onClear, kotlin.jvm.functions.Function0 first, String fourth, boolean flag, String fifth, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, int flags) {
        this.kind = 1;
        this.label = label;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onPick = onPick;
        this.onClear = onClear;
        this.first = first;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer cast and the Integer check on changedArg run before the switch, so a bad
        // argument fails even for a kind that would throw anyway.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = z0.p_2.J(1);
        switch (this.kind) {
            case 0:
                // first, second and third are passed in that order, then fourth and fifth cast to
                // Function0, then the composer, z0.p_2.J(1) and a final 0.
                LocationPickerKt.showLocationChooser(this.flag, this.label, this.subtitle, this.hint, this.onPick, this.onClear, this.first, this.second, this.third, (kotlin.jvm.functions.Function0) this.fourth, (kotlin.jvm.functions.Function0) this.fifth, composer, updateChangedFlags, 0);
                break;
            default:
                // Kind 1 (DirectoryScreenKt.LocationScreen) is in DelegatingContentUnbuiltCases.java.
                throw new IllegalArgumentException("DelegatingContent: no case " + this.kind);
        }
        return ie.a0_2.a;
    }
}
