package app.core;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.firebase_auth_api.h9_2;
import com.evletia.annuairepro242.R;

/**
 * Composable body of the lazy layout. It remembers the item factory and subcompose state, wires
 * prefetching when a PrefetchState is given, then lays out with a remembered measure lambda.
 */
public final class PrefetchContent implements kotlin.jvm.functions.Function3 {

    public final PrefetchState prefetchState;
    public final androidx.compose.ui.Modifier modifier;
    public final GetBoostRequestsContinuation measurePolicy;
    public final z0.v0_2 itemProviderState;

    public PrefetchContent(final PrefetchState prefetchState, final androidx.compose.ui.Modifier modifier, final GetBoostRequestsContinuation measurePolicy, final z0.v0_2 itemProviderState) {
        this.prefetchState = prefetchState;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.itemProviderState = itemProviderState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final m1.b_2 stateHolder = (m1.b_2) obj;
        final z0.f0_2 composer = (z0.f0_2) obj2;
        ((Integer) obj3).getClass();
        // Each remembered value takes the next composer slot, read in this fixed order on every
        // call. z0.j_2.a marks a slot not yet filled, so moving or skipping one read shifts every
        // later slot.
        Object factorySlot = composer.P();
        final z0.c_2 empty = z0.j_2.a;
        if (factorySlot == empty) {
            factorySlot = new ItemContentFactory(stateHolder, new StateAccessor(this.itemProviderState, 0));
            composer.m0(factorySlot);
        }
        final ItemContentFactory itemContentFactory = (ItemContentFactory) factorySlot;
        Object stateSlot = composer.P();
        if (stateSlot == empty) {
            stateSlot = new androidx.compose.ui.layout.SubcomposeLayoutState(new h9_2(itemContentFactory));
            composer.m0(stateSlot);
        }
        final androidx.compose.ui.layout.SubcomposeLayoutState subcomposeState = (androidx.compose.ui.layout.SubcomposeLayoutState) stateSlot;
        final PrefetchState prefetchState = this.prefetchState;
        // Every b0 group opened below is closed by a p(false): three in this branch and one in the
        // else branch. Group keys must stay distinct between branches.
        if (prefetchState != null) {
            composer.b0(1743490539);
            composer.b0(887527095);
            PrefetchScheduler scheduler = PrefetchSchedulerDefaults.defaultScheduler;
            // A shared default scheduler takes precedence; otherwise one is obtained from the
            // hosting view.
            if (scheduler != null) {
                composer.b0(1345554384);
            } else {
                composer.b0(1345603457);
                final View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
                final boolean viewChanged = composer.f(view);
                Object schedulerSlot = composer.P();
                if (viewChanged || schedulerSlot == empty) {
                    // The scheduler is cached on the view's tag, so all lazy layouts in one view
                    // share a single AndroidPrefetchScheduler. It is looked up again only when the
                    // view changes or the slot is empty.
                    final Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                    Object o = null;
                    if (tag instanceof PrefetchScheduler) {
                        o = tag;
                    }
                    schedulerSlot = (PrefetchScheduler) o;
                    if (schedulerSlot == null) {
                        schedulerSlot = new AndroidPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, schedulerSlot);
                    }
                    composer.m0(schedulerSlot);
                }
                scheduler = (PrefetchScheduler) schedulerSlot;
            }
            composer.p(false);
            composer.p(false);
            final Object[] keys = {prefetchState, itemContentFactory, subcomposeState, scheduler};
            // The handle is rebuilt when any of these four inputs changes; the same four form the
            // effect's keys.
            final boolean changed = composer.f(prefetchState) | composer.h(itemContentFactory) | composer.h(subcomposeState) | composer.h(scheduler);
            Object effectSlot = composer.P();
            if (changed || effectSlot == empty) {
                effectSlot = new PrefetchHandle(prefetchState, itemContentFactory, subcomposeState, scheduler);
                composer.m0(effectSlot);
            }
            z0.p_2.e(keys, (kotlin.jvm.functions.Function1) effectSlot, composer);
            composer.p(false);
        } else {
            composer.b0(1744076749);
            composer.p(false);
        }
        final int defaultsFlags = PrefetchDefaults.flags;
        androidx.compose.ui.Modifier layoutModifier = this.modifier;
        if (prefetchState != null) {
            // The prefetch modifier is added only when a PrefetchState exists. A null result from
            // c keeps the modifier passed in.
            final androidx.compose.ui.Modifier withPrefetch = layoutModifier.c(new PrefetchModifierElement(prefetchState));
            if (withPrefetch != null) {
                layoutModifier = withPrefetch;
            }
        }
        // The measure lambda is rebuilt only when the factory or measurePolicy changes.
        final boolean measureChanged = composer.f(itemContentFactory) | composer.f(this.measurePolicy);
        Object measureSlot = composer.P();
        if (measureChanged || measureSlot == empty) {
            measureSlot = new MeasureLambda(1, itemContentFactory, this.measurePolicy);
            composer.m0(measureSlot);
        }
        n2.z_2.a(subcomposeState, layoutModifier, (kotlin.jvm.functions.Function2) measureSlot, composer, 8);
        return ie.a0_2.a;
    }
}
