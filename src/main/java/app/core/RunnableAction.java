/*
 * Implements Compose's DisposableEffectResult for many effects at once, with kind picking the
 * teardown that dispose performs on target using argument. Several branches take back an earlier
 * registration: a listener removed from a collection, an observer passed back to its owner, or a
 * child animation or transition removed from its parent. Compose calls dispose when the effect
 * leaves composition or its keys change, so each branch has to match what its effect set up.
 */
package app.core;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import app.capture.l2;

import java.util.List;

import app.modifiers.p2_2;

import androidx.compose.runtime.State;

public final class RunnableAction implements androidx.compose.runtime.DisposableEffectResult {

    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableAction(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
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
                final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) b;
                // Kind 3 acts only when an interaction is stored. It wraps the interaction in a
                // u.j_2, passes that to the interaction source if there is one, then clears the
                // state, so a repeated dispose finds null and sends nothing.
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
                // Removes this exact listener instance from l2's c collection; other listeners
                // stay.
                listeners.c.remove(listener);
            }
            case 5 -> {
                final androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) b;
                final i5.k_2 observer = (i5.k_2) c1;
                entry.u.j.j(observer);
            }
            case 6 -> {
                // Walks the list of back stack entries held in the State at dispose time, not the
                // list from when the effect started, calling c on c1.b() for each entry.
                for (final androidx.navigation.NavBackStackEntry entry : (List<androidx.navigation.NavBackStackEntry>) ((State) b).getValue()) {
                    ((i5.i_2) c1).b().c(entry);
                }
            }
            case 7 -> {
                final androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) b;
                final a6.a_2 observer = (a6.a_2) c1;
                // Kinds 7, 8 and 9 share this form and differ only in the observer type cast; 7
                // and 9 are identical.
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
                final androidx.compose.animation.core.InfiniteTransition holder = (androidx.compose.animation.core.InfiniteTransition) b;
                final androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState entry = (androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState) c1;
                holder.removeAnimation$animation_core_release(entry);
            }
            case 11 -> {
                final androidx.compose.animation.core.Transition parent = (androidx.compose.animation.core.Transition) b;
                final androidx.compose.animation.core.Transition child = (androidx.compose.animation.core.Transition) c1;
                parent.removeTransition$animation_core_release(child);
            }
            case 12 -> {
                final androidx.compose.animation.core.Transition parent = (androidx.compose.animation.core.Transition) b;
                final androidx.compose.animation.core.Transition.DeferredAnimation child = (androidx.compose.animation.core.Transition.DeferredAnimation) c1;
                parent.getClass();
                // When the deferred animation has no data, nothing is removed from the parent.
                final androidx.compose.animation.core.Transition.DeferredAnimation.DeferredAnimationData value = child.getData$animation_core_release();
                if (value != null) {
                    final androidx.compose.animation.core.Transition.TransitionAnimationState animation = value.getAnimation();
                    parent.removeAnimation$animation_core_release(animation);
                }
            }
            case 13 -> {
                final androidx.compose.animation.core.Transition parent = (androidx.compose.animation.core.Transition) b;
                final androidx.compose.animation.core.Transition.TransitionAnimationState animation = (androidx.compose.animation.core.Transition.TransitionAnimationState) c1;
                parent.removeAnimation$animation_core_release(animation);
            }
            case 14 -> {
                final FirebaseAuth firebaseAuth = (FirebaseAuth) b;
                final FirebaseAuth.AuthStateListener listener = (FirebaseAuth.AuthStateListener) c1;
                // Removes the listener from FirebaseAuth's c collection directly.
                firebaseAuth.c.remove(listener);
            }
            default -> {
                final p2_2 insets = (p2_2) b;
                final View view = (View) c1;
                // The default branch works as a counter: each dispose decrements insets.u, and
                // teardown runs only when it reaches 0. With u at 2, the first dispose leaves 1
                // and does nothing. The second reaches 0, passes null for the view to c4.p_2.b and
                // c4.u_2.b, and removes the attach listener insets.v.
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
