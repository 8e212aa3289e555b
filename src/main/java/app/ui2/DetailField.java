/*
 * Adapts stored strings, a length limit, an enabled flag and a dismiss callback into a
 * two-argument composable body: each call casts the first argument to a Composer and forwards
 * every stored field with it to PlayerViewModel.showVolumeMenu.
 */
package app.ui2;

public final class DetailField implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String hint;
    public final String value;
    public final String suffix;
    public final long maxLength;
    public final boolean enabled;
    public final String tag;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public DetailField(String str, String str2, String str3, String str4, long j, boolean z, String str5, kotlin.jvm.functions.Function0 function0, int i) {
        this.label = str;
        this.hint = str2;
        this.value = str3;
        this.suffix = str4;
        this.maxLength = j;
        this.enabled = z;
        this.tag = str5;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from z0.p_2.J(1) on every call, not from the incoming integer.
        int iJ = z0.p_2.J(1);
        PlayerViewModel.showVolumeMenu(this.label, this.hint, this.value, this.suffix, this.maxLength, this.enabled, this.tag, this.onDismiss, composer, iJ);
        return ie.a0_2.a;
    }
}
