package app.core;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import app.capture.l2;

import java.util.List;

import app.modifiers.p2_2;

import z0.k2_2;

/**
 * Dispose action: each kind detaches argument from target or releases state held in target.
 */
public final class RunnableAction implements z0.x_2 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableAction(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        final int a = this.kind;
        final Object c1 = this.argument;
        final Object b = this.target;
        switch (a) {
            case 0 -> {
                final SaveableItemHolder holder = (SaveableItemHolder) b;
                holder.wrappedHolder.j(c1);
            }
            case 1 -> {
                final e.b_2 registry = (e.b_2) b;
                registry.b((d.h_2) c1);
            }
            case 2 -> {
                final e.b_2 registry = (e.b_2) b;
                registry.b((d.k_2) c1);
            }
            case 3 -> {
                final z0.v0_2 state = (z0.v0_2) b;
                // A pending interaction is ended by emitting a release that wraps it, if an
                // interaction source was given. The state is cleared even when argument is null,
                // so a second call finds nothing to release.
                final u.k_2 interaction = (u.k_2) state.getValue();
                if (interaction != null) {
                    final u.j_2 release = new u.j_2(interaction);
                    final u.i_2 interactions = (u.i_2) c1;
                    if (interactions != null) {
                        interactions.b(release);
                    }
                    state.setValue(null);
                }
            }
            case 4 -> {
                final l2 listeners = (l2) b;
                final kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) c1;
                listeners.c.remove(listener);
            }
            case 5 -> {
                final androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) b;
                final i5.k_2 observer = (i5.k_2) c1;
                entry.u.j.j(observer);
            }
            case 6 -> {
                // A null list in the state throws NullPointerException. Every entry is passed to c
                // on argument's b().
                for (final androidx.navigation.NavBackStackEntry entry : (List<androidx.navigation.NavBackStackEntry>) ((k2_2) b).getValue()) {
                    ((i5.i_2) c1).b().c(entry);
                }
            }
            case 7 -> {
                final androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) b;
                final a6.a_2 observer = (a6.a_2) c1;
                owner.m().j(observer);
            }
            case 8 -> {
                final androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) b;
                final c.e_2 observer = (c.e_2) c1;
                owner.m().j(observer);
            }
            case 9 -> {
                final androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) b;
                final a6.a_2 observer = (a6.a_2) c1;
                owner.m().j(observer);
            }
            case 10 -> {
                final o.g0_2 holder = (o.g0_2) b;
                final o.e0_2 entry = (o.e0_2) c1;
                holder.a.k(entry);
            }
            case 11 -> {
                final o.t1_2 parent = (o.t1_2) b;
                final o.t1_2 child = (o.t1_2) c1;
                parent.j.remove(child);
            }
            case 12 -> {
                final o.t1_2 parent = (o.t1_2) b;
                final o.n1_2 child = (o.n1_2) c1;
                // Forces a NullPointerException on a null parent before child is read.
                parent.getClass();
                final o.m1_2 value = (o.m1_2) child.b.getValue();
                if (value != null) {
                    final o.q1_2 animation = value.a;
                    parent.i.remove(animation);
                }
            }
            case 13 -> {
                final o.t1_2 parent = (o.t1_2) b;
                final o.q1_2 animation = (o.q1_2) c1;
                parent.i.remove(animation);
            }
            case 14 -> {
                final FirebaseAuth firebaseAuth = (FirebaseAuth) b;
                final tc.w_2 listener = (tc.w_2) c1;
                firebaseAuth.c.remove(listener);
            }
            default -> {
                final p2_2 insets = (p2_2) b;
                final View view = (View) c1;
                // Reference count shared by attached users; only the call that brings u to zero
                // clears the view's listeners. With u at 2, the first call leaves 1 and changes
                // nothing else.
                final int u = insets.u - 1;
                insets.u = u;
                if (u == 0) {
                    final int ignored = c4.u_2.a;
                    c4.p_2.b(view, null);
                    c4.u_2.b(view, null);
                    view.removeOnAttachStateChangeListener(insets.v);
                }
            }
        }
    }
}
