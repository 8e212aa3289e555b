package app.ui;

import app.ui2.DirectoryScreenKt;

/**
 * fourth and fifth are typed Object because kind 0 stores callbacks there and kind 1 stores
 * Strings. invoke casts them by kind, so the two layouts must not be mixed.
 */
public final class DelegatingContent implements we.e_2 {

    public final boolean flag;
    public final String label;
    public final String subtitle;
    public final String hint;
    public final we.c_2 onPick;
    public final we.c_2 onClear;
    public final we.a_2 first;
    public final Object fourth;
    public final Object fifth;
    public final we.a_2 second;
    public final we.a_2 third;
    public final int kind;

    public DelegatingContent(boolean flag, String label, String subtitle, String hint, we.c_2 onPick, we.c_2 onClear, we.a_2 first, we.a_2 second, we.a_2 third, we.a_2 fourth, we.a_2 fifth, int flags) {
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
     * Kind 1 is handled by the default case. The parameter order differs from kind 0, and flag
     * comes after fourth here.
     */
    public DelegatingContent(String label, String subtitle, String hint, we.c_2 onPick, we.c_2 onClear, we.a_2 first, String fourth, boolean flag, String fifth, we.a_2 second, we.a_2 third, int flags) {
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
        z0.f0_2 composer = (z0.f0_2) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = z0.p_2.J(1);
        switch (this.kind) {
            case 0:
                LocationPickerKt.showLocationChooser(this.flag, this.label, this.subtitle, this.hint, this.onPick, this.onClear, this.first, this.second, this.third, (we.a_2) this.fourth, (we.a_2) this.fifth, composer, updateChangedFlags);
                break;
            default:
                DirectoryScreenKt.LocationScreen(this.label, this.subtitle, this.hint, this.onPick, this.onClear, this.first, (String) this.fourth, this.flag, (String) this.fifth, this.second, this.third, composer, updateChangedFlags);
                break;
        }
        return ie.a0_2.a;
    }
}
