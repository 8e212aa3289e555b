package app.ui2;

import app.profile.DiscoverViewModel;

/**
 * Holds the arguments for AccountScreensKt.profileScreen and replays them in the same order on
 * every invocation.
 */
public final class FormFieldParams implements we.e_2 {
    public final we.f_2 keyboardOptions;
    public final we.a_2 onValueChange;
    public final we.c_2 placeholder;
    public final DiscoverViewModel shape;
    public final we.c_2 supportingText;
    public final String title;
    public final we.a_2 subtitle;
    public final we.c_2 leadingIcon;
    public final we.c_2 trailingIcon;
    public final we.c_2 helperText;
    public final we.c_2 errorText;

    /**
     * Parameters are stored by position, but the field declarations do not follow the parameter
     * order. When adding or moving one, keep the constructor, the fields and the call in invoke in
     * step. The trailing int is not stored.
     */
    public FormFieldParams(String str, we.a_2 function0, we.c_2 function1, we.c_2 function12, we.c_2 function13, we.c_2 function14, we.f_2 function3, we.a_2 function02, we.c_2 function16, we.c_2 function17, DiscoverViewModel discoverViewModel, int i) {
        this.title = str;
        this.subtitle = function0;
        this.leadingIcon = function1;
        this.trailingIcon = function12;
        this.helperText = function13;
        this.errorText = function14;
        this.keyboardOptions = function3;
        this.onValueChange = function02;
        this.placeholder = function16;
        this.supportingText = function17;
        this.shape = discoverViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z0.f0_2 composer = (z0.f0_2) obj;
        ((Integer) obj2).intValue();
        int iJ = z0.p_2.J(12582913);
        AccountScreensKt.profileScreen(this.title, this.subtitle, this.leadingIcon, this.trailingIcon, this.helperText, this.errorText, this.keyboardOptions, this.onValueChange, this.placeholder, this.supportingText, this.shape, composer, iJ);
        return ie.a0_2.a;
    }
}
