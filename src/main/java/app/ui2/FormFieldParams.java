/*
 * Adapts a title, a view model and ten callbacks into a two-argument composable body. On each call
 * it casts the first argument to a Composer and passes every stored value, in constructor order,
 * with flags from z0.p_2.J to AccountScreensKt.profileScreen. The instance holds no state beyond
 * these final fields.
 */
package app.ui2;

import app.profile.DiscoverViewModel;

public final class FormFieldParams implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 keyboardOptions;
    public final kotlin.jvm.functions.Function0 onValueChange;
    public final kotlin.jvm.functions.Function1 placeholder;
    public final DiscoverViewModel shape;
    public final kotlin.jvm.functions.Function1 supportingText;
    public final String title;
    public final kotlin.jvm.functions.Function0 subtitle;
    public final kotlin.jvm.functions.Function1 leadingIcon;
    public final kotlin.jvm.functions.Function1 trailingIcon;
    public final kotlin.jvm.functions.Function1 helperText;
    public final kotlin.jvm.functions.Function1 errorText;

    /**
     * Arguments arrive in the same order that invoke later passes them to profileScreen, and that
     * order differs from the field declarations. Adding a field means keeping the constructor and
     * the call in step, or values land in the wrong parameter.
     */
    public FormFieldParams(String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function1 function17, DiscoverViewModel discoverViewModel, int i) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Built from the fixed value 12582913 rather than from the incoming integer, which is only
        // cast and then dropped.
        int iJ = z0.p_2.J(12582913);
        AccountScreensKt.profileScreen(this.title, this.subtitle, this.leadingIcon, this.trailingIcon, this.helperText, this.errorText, this.keyboardOptions, this.onValueChange, this.placeholder, this.supportingText, this.shape, composer, iJ);
        return ie.a0_2.a;
    }
}
