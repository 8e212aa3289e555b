/*
 * Streams c.a_2 events into a channel that a coroutine started in the given scope works on. h()
 * opens a fresh channel and job, g() offers each event, f() makes sure a channel exists and then
 * closes it, and e() cancels both. pending marks a channel opened by h(), which f() reuses instead
 * of resetting.
 */
package app.backpress;

import app.proto.b0_2;

import c.e0_2;

import com.google.android.gms.internal.firebase_auth_api.s_2;

import app.backpress.o_2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import hf.f0_2;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.SendChannel;

public final class ScopedActionJob extends s_2 {

    public final CoroutineScope scope;
    public Job job;
    public kotlinx.coroutines.channels.Channel channel;
    public kotlin.jvm.functions.Function2 action;
    public boolean pending;

    /**
     * Closes the channel with a cancellation cause and cancels the job, then clears both and
     * pending so the next start builds new ones; a null channel or job is skipped.
     */
    @Override
    public final void e() {
        kotlinx.coroutines.channels.Channel channel = this.channel;
        if (channel != null) {
            channel.l(new CancellationException("onBack cancelled"), true);
        }
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.pending = false;
    }

    @Override
    public final void f() {
        // A channel left over without pending, meaning not opened by h(), is torn down first so
        // this run starts fresh.
        if (this.channel != null && !this.pending) {
            e();
        }
        // With no channel, for example when f() comes without a prior h(), a channel and job are
        // created here so the close below has a run to end.
        if (this.channel == null) {
            this.pending = false;
            this.channel = b0_2.a(-2, 4, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            ad.i_2 task = new ad.i_2(this, null, 4);
            this.job = f0_2.y(this.scope, null, task, 3);
        }
        kotlinx.coroutines.channels.Channel channel = this.channel;
        if (channel != null) {
            // Closing rather than cancelling keeps events that were already sent receivable before
            // the channel reports closed.
            channel.close(null);
        }
        this.pending = false;
    }

    @Override
    public final void g(c.a_2 event) {
        kotlinx.coroutines.channels.Channel channel = this.channel;
        if (channel != null) {
            // With no channel, the event is ignored.
            channel.offer(event);
        }
    }

    @Override
    public final void h() {
        e();
        // Any earlier run is always cancelled first; a new one starts only if the inherited d()
        // returns true, and it is marked pending.
        if (super.d()) {
            this.pending = true;
            this.channel = b0_2.a(-2, 4, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            ad.i_2 task = new ad.i_2(this, null, 4);
            this.job = f0_2.y(this.scope, null, task, 3);
        }
    }

    public final void applyVisibility(boolean visible) {
        // When hiding while d() is true, a job that is no longer active is reset so a later start
        // does not reuse it; a and b then both get the same visibility.
        if (!visible && super.d()) {
            Job job = this.job;
            if (job != null && !job.isActive()) {
                e();
            }
        }
        ((e0_2) this.a).f(visible);
        ((e.a_2) this.b).f(visible);
    }

    public ScopedActionJob(CoroutineScope scope, o_2 info) {
        super(info);
        this.scope = scope;
        // The default action is a SuspendAction of kind 2.
        this.action = new SuspendAction(2, null, 0);
    }
}
