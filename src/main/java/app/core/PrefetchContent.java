/*
 * Composable body, taking a SaveableStateHolder, a Composer and an Integer, that sets up a
 * subcomposed lazy layout with optional prefetching. It remembers an ItemContentFactory and a
 * SubcomposeLayoutState. Only when prefetchState is non-null does it pick a PrefetchScheduler,
 * register a PrefetchHandle effect keyed on all four objects, and add a PrefetchModifierElement to
 * the modifier. It then remembers a MeasureLambda over the factory and measure policy and hands
 * the state, modifier and lambda to n2.z_2.a. The remembered slots are read in a fixed order,
 * which the Composer relies on to match values across recompositions.
 */
package app.core;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.firebase_auth_api.h9_2;
import com.evletia.annuairepro242.R;

public final class PrefetchContent implements kotlin.jvm.functions.Function3 {

    public final PrefetchState prefetchState;
    public final androidx.compose.ui.Modifier modifier;
    public final GetBoostRequestsContinuation measurePolicy;
    public final androidx.compose.runtime.MutableState itemProviderState;

    public PrefetchContent(final PrefetchState prefetchState, final androidx.compose.ui.Modifier modifier, final GetBoostRequestsContinuation measurePolicy, final androidx.compose.runtime.MutableState itemProviderState) {
        this.prefetchState = prefetchState;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.itemProviderState = itemProviderState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final androidx.compose.runtime.saveable.SaveableStateHolder stateHolder = (androidx.compose.runtime.saveable.SaveableStateHolder) obj;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Integer) obj3).getClass();
        // First remembered slot. The factory is created once and reads items through StateAccessor
        // kind 0, so a new lambda stored in itemProviderState reaches it without a new factory.
        Object factorySlot = composer.rememberedValue();
        final Object empty = z0.j_2.a;
        if (factorySlot == empty) {
            factorySlot = new ItemContentFactory(stateHolder, new StateAccessor(this.itemProviderState, 0));
            composer.updateRememberedValue(factorySlot);
        }
        final ItemContentFactory itemContentFactory = (ItemContentFactory) factorySlot;
        Object stateSlot = composer.rememberedValue();
        if (stateSlot == empty) {
            // Built around the factory on first composition; later passes reuse the same
            // SubcomposeLayoutState.
            stateSlot = new androidx.compose.ui.layout.SubcomposeLayoutState(new h9_2(itemContentFactory));
            composer.updateRememberedValue(stateSlot);
        }
        final androidx.compose.ui.layout.SubcomposeLayoutState subcomposeState = (androidx.compose.ui.layout.SubcomposeLayoutState) stateSlot;
        final PrefetchState prefetchState = this.prefetchState;
        if (prefetchState != null) {
            // Distinct replace-group keys wrap each branch, so the slots used with and without
            // prefetching, and with or without a default scheduler, stay separate in the slot
            // table.
            composer.startReplaceGroup(1743490539);
            composer.startReplaceGroup(887527095);
            // A non-null default scheduler takes precedence, and then no View lookup or tag write
            // happens.
            PrefetchScheduler scheduler = PrefetchSchedulerDefaults.defaultScheduler;
            if (scheduler != null) {
                composer.startReplaceGroup(1345554384);
            } else {
                composer.startReplaceGroup(1345603457);
                final View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
                final boolean viewChanged = composer.changed(view);
                Object schedulerSlot = composer.rememberedValue();
                // The scheduler is looked up again when the host View changes. One scheduler is
                // stored under the View's compose_prefetch_scheduler tag and reused by later
                // lookups on that View, so layouts on the same View share it.
                if (viewChanged || schedulerSlot == empty) {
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
                    composer.updateRememberedValue(schedulerSlot);
                }
                scheduler = (PrefetchScheduler) schedulerSlot;
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final Object[] keys = {prefetchState, itemContentFactory, subcomposeState, scheduler};
            // A change to any of these four rebuilds the PrefetchHandle, and the same four are the
            // keys passed to z0.p_2.e.
            final boolean changed = composer.changed(prefetchState) | composer.changedInstance(itemContentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
            Object effectSlot = composer.rememberedValue();
            if (changed || effectSlot == empty) {
                effectSlot = new PrefetchHandle(prefetchState, itemContentFactory, subcomposeState, scheduler);
                composer.updateRememberedValue(effectSlot);
            }
            z0.p_2.e(keys, (kotlin.jvm.functions.Function1) effectSlot, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1744076749);
            composer.endReplaceGroup();
        }
        final int defaultsFlags = PrefetchDefaults.flags;
        androidx.compose.ui.Modifier layoutModifier = this.modifier;
        if (prefetchState != null) {
            // Only with prefetching is a PrefetchModifierElement for the same state combined into
            // the modifier; the original modifier stays if the combination is null.
            final androidx.compose.ui.Modifier withPrefetch = layoutModifier.c(new PrefetchModifierElement(prefetchState));
            if (withPrefetch != null) {
                layoutModifier = withPrefetch;
            }
        }
        // The measure lambda is rebuilt when either the factory or measurePolicy changes;
        // otherwise the remembered one is reused.
        final boolean measureChanged = composer.changed(itemContentFactory) | composer.changed(this.measurePolicy);
        Object measureSlot = composer.rememberedValue();
        if (measureChanged || measureSlot == empty) {
            measureSlot = new MeasureLambda(1, itemContentFactory, this.measurePolicy);
            composer.updateRememberedValue(measureSlot);
        }
        n2.z_2.a(subcomposeState, layoutModifier, (kotlin.jvm.functions.Function2) measureSlot, composer, 8);
        return ie.a0_2.a;
    }
}
