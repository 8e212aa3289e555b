/*
 * A Function1 whose behaviour is chosen by kind. Kinds 0 and 1 switch a holder's state on with
 * flag and return an ActionRunner that later switches it back off. Kind 2 starts post extraction
 * for a picked Uri. Kind 3 fills accessibility semantics from a u6_2. The boolean flag means
 * something different in each kind.
 */
package app.backpress;

import android.net.Uri;

import androidx.lifecycle.q0_2;

import c.e0_2;

import com.google.android.gms.internal.firebase_auth_api.s_2;

import hf.f0_2;

import ie.a0_2;

import app.data.ExtractPostUseCase;

import app.ui2.PostAdViewModel;

import app.pipeline.m6_2;
import app.pipeline.u6_2;

import x2.v_2;
import x2.x_2;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ActionCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * The kind must agree with the target's type (0 ActionHolder, 1 ScopedActionJob, 2
     * PostAdViewModel, anything else u6_2), otherwise the cast in invoke throws
     * ClassCastException.
     */
    public ActionCallback(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Semantics variant: kind is fixed to 3, so invoke always takes the default branch.
     */
    public ActionCallback(boolean flag, u6_2 target) {
        this.kind = 3;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Sub-states a and b both receive the same flag, and the returned kind 0 runner
                // later sets both to false, so each call is paired with its undo.
                s_2 holder = (ActionHolder) target;
                androidx.lifecycle.compose.LifecycleStartStopEffectScope result = (androidx.lifecycle.compose.LifecycleStartStopEffectScope) o;
                ((e0_2) holder.a).f(flag);
                ((e.a_2) holder.b).f(flag);
                return new ActionRunner(result, holder, 0);
            }
            case 1: {
                ScopedActionJob job = (ScopedActionJob) target;
                androidx.lifecycle.compose.LifecycleStartStopEffectScope result = (androidx.lifecycle.compose.LifecycleStartStopEffectScope) o;
                // applyVisibility may first reset a finished job; the kind 1 runner reverses this
                // with applyVisibility(false).
                job.applyVisibility(flag);
                return new ActionRunner(result, job, 1);
            }
            case 2: {
                PostAdViewModel viewModel = (PostAdViewModel) target;
                final Uri uri = (Uri) o;
                // For a null Uri nothing is launched, but Unit is still returned.
                if (uri != null) {
                    f0_2.y(q0_2.i(viewModel), null,
                            new ExtractPostUseCase(viewModel, flag, uri, null), 3);
                }
                return a0_2.a;
            }
            default: {
                u6_2 consumer = (u6_2) target;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver sink = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) o;
                // When flag is false, the v_2.j key is set to Unit before the label is written.
                if (!flag) {
                    kotlin.reflect.KProperty[] keys = x_2.a;
                    sink.set(v_2.j, a0_2.a);
                }
                // The value from consumer.c.f() is multiplied by 100, passed through ye.a_2.F and
                // divided by 100.0f; for example, if F yields 1234 the label text is "12.34".
                String text = String.valueOf(ye.a_2.F(consumer.c.f() * 100) / 100.0f);
                SemanticsPropertyKey label = v_2.b;
                kotlin.reflect.KProperty[] keys = x_2.a;
                kotlin.reflect.KProperty property = x_2.a[0];
                sink.set(label, text);
                m6_2 callback = new m6_2(consumer, 1);
                // Registers an accessibility action with no label whose handler is m6_2(consumer,
                // 1).
                sink.set(x2.m_2.i, new androidx.compose.ui.semantics.AccessibilityAction(null, callback));
                return a0_2.a;
            }
        }
    }
}
