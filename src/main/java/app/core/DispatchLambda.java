/*
 * Packs the arguments of one of eighteen numbered composable calls (kinds 0 to 17), plus a
 * fallback for any other kind, into one Function2 object that takes a Composer and an Integer.
 * Constructors store a kind, up to three captured objects and an int flags. invoke switches on
 * kind, casts the captured objects to the types that branch expects and forwards them with the
 * Composer it received. Depending on the branch, flags is either folded into the int passed
 * through z0.p_2.J or handed to the callee as a separate argument. Every branch returns the same
 * ie.a0_2.a value.
 */
package app.core;

import app.ui2.AlertsScreenKt;
import app.ui2.ClickableLabelKt;
import app.ui2.DetailSectionKt;
import app.ui2.DirectoryScreenKt;

import com.evletia.annuairepro242.data.model.PaidAd;

import app.capture.l2;

import app.pipeline.p2_2;
import app.pipeline.x8_2;
import androidx.compose.material3.SnackbarData;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke; values outside 0 to 17 fall to the default branch, which
     * expects a lifecycle owner and a LifecycleStartStopEffectScope.
     */
    public final int kind;
    /**
     * target, arg1 and arg2 stay untyped and are cast only in invoke, so a mismatch between kind
     * and the captured objects surfaces as a ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    /**
     * Used per branch in one of three ways: OR-ed with 1 before going through z0.p_2.J, passed
     * unchanged as its own argument, or fed to J first and then OR-ed with 1 (kind 3).
     */
    public final int flags;

    /**
     * General constructor with flags first and kind second, which is the reverse of the other
     * overloads that take kind last.
     */
    public DispatchLambda(final int flags, final int kind, final Object target, final Object arg1, final Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Same fields in a different parameter order, with kind as the last parameter.
     */
    public DispatchLambda(final Object target, final Object arg1, final int flags, final Object arg2, final int unused, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
    }

    /**
     * Variant whose arg2 is typed as Function1, matching branches such as 2, 13 and the default
     * that cast arg2 to Function1.
     */
    public DispatchLambda(final Object target, final Object arg1, final kotlin.jvm.functions.Function1 arg2, final int unused, final int flags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Fixes kind to 15, matching the branch that casts target to Modifier, arg1 to Function1 and
     * arg2 to DatePickerColors, and passes flags to p2_2.f as its own argument.
     */
    public DispatchLambda(final androidx.compose.ui.Modifier target, final int flags, final kotlin.jvm.functions.Function1 arg1, final androidx.compose.material3.DatePickerColors arg2, final int unused) {
        this.kind = 15;
        this.target = target;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes kind to 17, the branch that passes the x8_2, the MutableState and the ComposableLambda
     * on to x0.i_2.d.
     */
    public DispatchLambda(final x8_2 target, final androidx.compose.runtime.MutableState arg1, final androidx.compose.runtime.internal.ComposableLambda arg2, final int flags) {
        this.kind = 17;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    // Each kind forwards the captured arguments to a different composable.
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Every branch casts the Integer second argument, but its value never reaches the callee;
        // a non-Integer there throws ClassCastException before any composable is called.
        switch (this.kind) {
            case 0 -> {
                final LazyItemProvider d = (LazyItemProvider) this.target;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 gives J the constant 1 and hands flags to ProfileViewModel.keyedItem as a
                // separate argument between arg1 and arg2.
                final int i = z0.p_2.J(1);
                ProfileViewModel.keyedItem(d, this.arg1, this.flags, this.arg2, composer, i);
            }
            case 1 -> {
                final SaveableItemHolder d = (SaveableItemHolder) this.target;
                final androidx.compose.runtime.internal.ComposableLambda e = (androidx.compose.runtime.internal.ComposableLambda) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // With flags 4, J receives 5. Setting bit 0 before J is the pattern shared by
                // kinds 1, 2, 4, 5, 8 to 12, 14, 16, 17 and the default.
                final int i = z0.p_2.J(this.flags | 1);
                // arg1 is passed on without a cast, so c takes it as a plain Object here; kind 11
                // does the same with an m1.c_2 target.
                d.c(this.arg1, e, composer, i);
            }
            case 2 -> {
                final l2 d = (l2) this.target;
                final Object[] b = (Object[]) this.arg1;
                final kotlin.jvm.functions.Function1 e = (kotlin.jvm.functions.Function1) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                d.b(b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 3 -> {
                final androidx.compose.runtime.internal.ComposableLambda d = (androidx.compose.runtime.internal.ComposableLambda) this.target;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Here bit 0 is set after J rather than before: flags 4 gives J(4) | 1 instead of
                // J(5).
                final int i = z0.p_2.J(this.flags) | 1;
                d.h(this.arg1, this.arg2, composer, i);
            }
            case 4 -> {
                final i0.g_2 d = (i0.g_2) this.target;
                final m0.d_2 b = (m0.d_2) this.arg1;
                final kotlin.jvm.functions.Function0 e = (kotlin.jvm.functions.Function0) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                k0.m_2.c(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 5 -> {
                final nd.q_2 d = (nd.q_2) this.target;
                final id.k0_2 b = (id.k0_2) this.arg1;
                final nd.s_2 e = (nd.s_2) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                DetailSectionKt.DetailSection(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 6 -> {
                final PaidAd d = (PaidAd) this.target;
                final kotlin.jvm.functions.Function1 b = (kotlin.jvm.functions.Function1) this.arg1;
                final kotlin.jvm.functions.Function1 e = (kotlin.jvm.functions.Function1) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // PaidAdCard gets J(1) as its fifth argument and the raw flags as a sixth, so
                // flags is not merged into the J input.
                DirectoryScreenKt.PaidAdCard(d, b, e, composer, z0.p_2.J(1), this.flags);
            }
            case 7 -> {
                final String d = (String) this.target;
                final String b = (String) this.arg1;
                final kotlin.jvm.functions.Function0 e = (kotlin.jvm.functions.Function0) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                final int i = z0.p_2.J(1);
                // ActionItem takes flags between the two strings and the Function0 callback, while
                // J again gets the constant 1.
                DirectoryScreenKt.ActionItem(d, b, this.flags, e, composer, i);
            }
            case 8 -> {
                final androidx.compose.ui.graphics.vector.ImageVector d = (androidx.compose.ui.graphics.vector.ImageVector) this.target;
                final String b = (String) this.arg1;
                final String e = (String) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                AlertsScreenKt.LabeledValue(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 9 -> {
                final androidx.compose.ui.graphics.vector.ImageVector d = (androidx.compose.ui.graphics.vector.ImageVector) this.target;
                final String b = (String) this.arg1;
                final kotlin.jvm.functions.Function0 e = (kotlin.jvm.functions.Function0) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ClickableLabelKt.ClickableLabel(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 10 -> {
                final androidx.compose.ui.Modifier d = (androidx.compose.ui.Modifier) this.target;
                final z0.l1_2 b = (z0.l1_2) this.arg1;
                final androidx.compose.runtime.internal.ComposableLambda e = (androidx.compose.runtime.internal.ComposableLambda) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ac.b0_2.b(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 11 -> {
                final m1.c_2 d = (m1.c_2) this.target;
                final androidx.compose.runtime.internal.ComposableLambda e = (androidx.compose.runtime.internal.ComposableLambda) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                final int i = z0.p_2.J(this.flags | 1);
                d.c(this.arg1, e, composer, i);
            }
            case 12 -> {
                final q0.k_2 d = (q0.k_2) this.target;
                final androidx.compose.ui.Alignment b = (androidx.compose.ui.Alignment) this.arg1;
                final androidx.compose.runtime.internal.ComposableLambda e = (androidx.compose.runtime.internal.ComposableLambda) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                kg.f_2.b(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 13 -> {
                final androidx.compose.ui.Modifier d = (androidx.compose.ui.Modifier) this.target;
                final r.c_2 b = (r.c_2) this.arg1;
                final kotlin.jvm.functions.Function1 e = (kotlin.jvm.functions.Function1) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Like kind 6, kind 13 passes J(1) and appends flags unchanged as the last
                // argument.
                r.g_2.b(d, b, e, composer, z0.p_2.J(1), this.flags);
            }
            case 14 -> {
                final r.c_2 d = (r.c_2) this.target;
                final androidx.compose.ui.Modifier b = (androidx.compose.ui.Modifier) this.arg1;
                final androidx.compose.runtime.internal.ComposableLambda e = (androidx.compose.runtime.internal.ComposableLambda) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                r.g_2.a(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 15 -> {
                final androidx.compose.ui.Modifier d = (androidx.compose.ui.Modifier) this.target;
                final kotlin.jvm.functions.Function1 b = (kotlin.jvm.functions.Function1) this.arg1;
                final androidx.compose.material3.DatePickerColors e = (androidx.compose.material3.DatePickerColors) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 15 feeds the constant 7 to J and passes flags as the second argument of
                // p2_2.f, right after the Modifier.
                final int i = z0.p_2.J(7);
                p2_2.f(d, this.flags, b, e, composer, i);
            }
            case 16 -> {
                final SnackbarData d = (SnackbarData) this.target;
                final androidx.compose.ui.Modifier b = (androidx.compose.ui.Modifier) this.arg1;
                final kotlin.jvm.functions.Function3 e = (kotlin.jvm.functions.Function3) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                w0.p_2.d(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            case 17 -> {
                final x8_2 d = (x8_2) this.target;
                final androidx.compose.runtime.MutableState b = (androidx.compose.runtime.MutableState) this.arg1;
                final androidx.compose.runtime.internal.ComposableLambda e = (androidx.compose.runtime.internal.ComposableLambda) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                x0.i_2.d(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
            // Reached by kind 18 and by any other unlisted value; target must be an
            // androidx.lifecycle.u_2 and arg2 a Function1, or the casts fail.
            default -> {
                final androidx.lifecycle.u_2 d = (androidx.lifecycle.u_2) this.target;
                final androidx.lifecycle.compose.LifecycleStartStopEffectScope b = (androidx.lifecycle.compose.LifecycleStartStopEffectScope) this.arg1;
                final kotlin.jvm.functions.Function1 e = (kotlin.jvm.functions.Function1) this.arg2;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                u0.a_2.b(d, b, e, composer, z0.p_2.J(this.flags | 1));
            }
        }
        return ie.a0_2.a;
    }
}
