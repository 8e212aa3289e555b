/*
 * Wraps six composable calls as Function2 instances taking a Composer and an Integer, chosen by
 * kind. Each constructor stores its arguments into target, payload, flag and flags, and invoke
 * casts them back for the call matching kind. Most kinds pass J(flags | 1), while kind 2 passes
 * J(385) and hands flags over unchanged.
 */
package app.ui;

import app.directory2.BoostSettings;
import app.profile.DashboardViewModel2;
import app.ui2.PharmacyUiKt;
import app.ui2.ProfileScreens;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Runs from 0 to 5. The first constructor takes it from i2, and the rest fix 1, 2, 4 or 5.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer galleryComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 uses target as a String and payload as a Modifier. With flags 0, J gets
                // 1; with flags 4, it gets 5.
                ComposeStatusUi.showProfileGallery((String) this.target, this.flag, (androidx.compose.ui.Modifier) this.payload, galleryComposer, z0.p_2.J(this.flags | 1));
                return ie.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ProfileScreens.showCounterEditor((BoostSettings) this.target, (DashboardViewModel2) this.payload, this.flag, composer, z0.p_2.J(this.flags | 1));
                return ie.a0_2.a;
            case 2:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 2 always passes J(385) and gives flags as the final argument.
                PharmacyUiKt.showCard((kotlin.jvm.functions.Function0) this.target, this.flag, (androidx.compose.runtime.internal.ComposableLambda) this.payload, composer2, z0.p_2.J(385), this.flags);
                return ie.a0_2.a;
            case 3:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 3 puts the J value first and the flag last, unlike the other kinds, so the
                // argument order here must follow showInfoLine's own order.
                PharmacyUiKt.showInfoLine(z0.p_2.J(this.flags | 1), (String) this.target, (kotlin.jvm.functions.Function0) this.payload, composer3, this.flag);
                return ie.a0_2.a;
            case 4:
                androidx.compose.runtime.Composer iconComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 keeps the Modifier in payload and the Function0 in target, which reverses
                // the slots used by kind 0.
                kg.f_2.f((androidx.compose.ui.Modifier) this.payload, (kotlin.jvm.functions.Function0) this.target, this.flag, iconComposer, z0.p_2.J(this.flags | 1));
                return ie.a0_2.a;
            default:
                androidx.compose.runtime.Composer scrollComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The default branch, kind 5, reads target as l3.j_2 and payload as q0.o0_2.
                fa.t1_2.d(this.flag, (l3.j_2) this.target, (q0.o0_2) this.payload, scrollComposer, z0.p_2.J(this.flags | 1));
                return ie.a0_2.a;
        }
    }

    /**
     * Used for the String-target kinds 0 and 3, with the kind chosen by the caller through i2.
     */
    public DispatchLambda(String str, boolean z, Object obj, int i, int i2) {
        this.kind = i2;
        this.target = str;
        this.flag = z;
        this.payload = obj;
        this.flags = i;
    }

    public DispatchLambda(BoostSettings boostSettings, DashboardViewModel2 dashboardViewModel2, boolean z, int i) {
        this.kind = 1;
        this.target = boostSettings;
        this.payload = dashboardViewModel2;
        this.flag = z;
        this.flags = i;
    }

    public DispatchLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, boolean z, int i) {
        this.kind = 4;
        this.payload = modifier;
        this.target = function0;
        this.flag = z;
        this.flags = i;
    }

    /**
     * Fills flags from i2, and this is the value kind 2 passes through unchanged.
     */
    public DispatchLambda(kotlin.jvm.functions.Function0 function0, boolean z, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        this.kind = 2;
        this.target = function0;
        this.flag = z;
        this.payload = composableLambda;
        this.flags = i2;
    }

    public DispatchLambda(boolean z, l3.j_2 scrollState, q0.o0_2 handler, int i) {
        this.kind = 5;
        this.flag = z;
        this.target = scrollState;
        this.payload = handler;
        this.flags = i;
    }
}
