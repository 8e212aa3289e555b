/*
 * The undo step handed out by ActionCallback. run() sets the state back to false, either on an
 * ActionHolder's a and b (kind 0) or through ScopedActionJob.applyVisibility (any other kind).
 */
package app.backpress;

import com.google.android.gms.internal.firebase_auth_api.s_2;

import c.e0_2;

public final class ActionRunner {

    public final int kind;
    public final s_2 state;

    public ActionRunner(androidx.lifecycle.compose.LifecycleStartStopEffectScope result, s_2 holder, int kind) {
        this.kind = kind;
        this.state = holder;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                // For kind 0 the state must be an ActionHolder, or the cast throws.
                s_2 holder = (ActionHolder) this.state;
                ((e0_2) holder.a).f(false);
                ((e.a_2) holder.b).f(false);
                return;
            }
            default:
                ((ScopedActionJob) this.state).applyVisibility(false);
                return;
        }
    }
}
