// Library-internal cases of DispatchLambda that R8 merged into the app's lambda group (libraries:
// Compose foundation 1.7.6 text context menu, handwriting and drag-gesture internals (0, 2, 3, 6, 7, 8),
// Compose ui popup/layout content slots (4, else), navigation-compose NavHost's private dialog lambda
// written against the app/nav2 copy of DialogNavigator (5), kotlin stdlib's private delimiter matcher of
// rangesDelimitedBy (1), kotlinx-coroutines SafeCollector.checkContext (27), Compose runtime Recomposer
// snapshot-apply observer (28)); nothing in the app constructs them.
// Kept here, left out of the build: they need those libraries' internals.
package app.compose.lambda

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import collections.CollectionUtils
import context.ContextElement
import core.ValuePair
import coroutines.CoroutineJob
import coroutines.JobKey
import coroutines.JobState
import coroutines.ParentHandle
import dialogs.DialogHost
import errors.UnreachableException
import flows.CheckedCollector
import foundation.ComposableSlot
import foundation.DragListener
import foundation.GestureLayers
import geometry.Position
import graphics.AndroidRects
import input.PointerChange
import menus.MenuItem
import app.nav2.DialogNavigator
import popup.PopupSlot
import runtime.RuntimeErrors
import scopes.ScopeCoroutine
import screens.DeferredAction
import selection.GestureHandler
import sets.ListBuilders
import snapshot.ObservableEntry
import snapshot.SnapshotHandle

// Branches of DispatchLambda.invoke(), cut unchanged:
            0 -> {
                val matcher = captured as RectMatcher
                val first = AndroidRects.toBounds(p1 as RectF)
                val second = AndroidRects.toBounds(p2 as RectF)
                // Mode 0 asks whether the two rectangles overlap at all; any other mode asks
                // whether the second one holds the centre of the first, so a small first rectangle
                // lying half outside the second can still match.
                when (matcher.mode) {
                    0 -> first.overlaps(second)
                    else -> second.contains(first.center())
                }
            }
            1 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val start = p2 as Int
                // The search starts at start and is case sensitive; for "a,b" with delimiters
                // [','] and start 0 the index is 1, so the pair is (1, 1): the match position and
                // a delimiter length that is always one character. A result below zero means no
                // delimiter remains, and null then ends the matching.
                val index = StringUtils.indexOfAny(sequence, delimiters, start, false)
                if (index < 0) null else ValuePair(index, 1)
            }
            2 -> {
                val handler = captured as GestureHandler
                val composer = p1 as Composer
                p2 as Int
                // The incoming changed value p2 is only cast; the call always receives the result
                // of Updater.updateChangedFlags(1) in its place, as do the branches for kinds 4, 5
                // and the last branch.
                GestureLayers.gestureLayer(handler, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            3 -> {
                val listener = captured as DragListener
                p1 as PointerChange
                // The pointer change is cast but not read; only the packed position reaches the
                // listener.
                listener.onDrag((p2 as Position).packedValue)
                UnitResult.INSTANCE
            }
            4 -> {
                val slot = captured as ComposableSlot
                val composer = p1 as Composer
                p2 as Int
                slot.content(Updater.updateChangedFlags(1), composer)
                UnitResult.INSTANCE
            }
            5 -> {
                val navigator = captured as DialogNavigator
                val composer = p1 as Composer
                p2 as Int
                DialogHost.dialogHost(navigator, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            6 -> {
                val item = captured as MenuItem
                val composer = p1 as Composer
                p2 as Int
                // The fixed key opens a group that is closed two lines later, so reading the label
                // always leaves the composer's group nesting balanced; kinds 7 and 8 keep the same
                // pairing with their own keys.
                composer.startGroup(666084174)
                val label = item.label
                composer.endGroup(false)
                label
            }
            7 -> {
                val classification = captured as TextClassification
                val composer = p1 as Composer
                p2 as Int
                composer.startGroup(950061013)
                val label = classification.label.toString()
                composer.endGroup(false)
                label
            }
            8 -> {
                val action = captured as RemoteAction
                val composer = p1 as Composer
                p2 as Int
                composer.startGroup(-1376593684)
                val title = action.title.toString()
                composer.endGroup(false)
                title
            }
            27 -> {
                // Counts matching context elements; the job must descend from the collecting coroutine's job.
                val collector = captured as CheckedCollector
                // This is a fold step: count comes from the previous element and the returned
                // value feeds the next one.
                var count = p1 as Int
                val element = p2 as ContextElement
                val key = element.key
                val collectElement = collector.collectContext.get(key)
                if (key === JobKey.INSTANCE) {
                    val collectJob = collectElement as CoroutineJob?
                    var emissionJob: CoroutineJob? = element as CoroutineJob
                    // The walk climbs from the emitting job through its parents while each one is
                    // a ScopeCoroutine. It stops at the collector's job, at a job of any other
                    // type, or at null. For example, a ScopeCoroutine whose parent is the
                    // collecting job stops after one step with a match.
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is ScopeCoroutine) {
                            break
                        }
                        val parentHandle = JobState.PARENT_HANDLE.get(emissionJob) as ParentHandle?
                        emissionJob = parentHandle?.parent
                    }
                    // The climb must end exactly on the collector's job; ending anywhere else,
                    // null included, means the value was emitted from an unrelated coroutine and
                    // throws.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A non-job element that differs from the collector's own marks the context as
                    // changed. The minimum value keeps the count far below zero even after later
                    // elements add one each.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            28 -> {
                // Appends the changed set to the pending changes without locking.
                val entry = captured as ObservableEntry
                val set = p1 as Set<*>
                p2 as SnapshotHandle
                val pending = entry.pendingChanges
                while (true) {
                    val old = pending.get()
                    // Pending changes move from nothing, to a single set, to a list of sets: a
                    // first set is stored as it is, a second one turns the pair into a list, and
                    // any later set is appended to that list.
                    val updated: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        ListBuilders.listOfAll(arrayOf<Set<*>>(old, set))
                    } else {
                        if (old !is List<*>) {
                            RuntimeErrors.report("Unexpected notification")
                            throw UnreachableException(6)
                        }
                        CollectionUtils.plus(old, ListBuilders.listOfOne(set))
                    }
                    // The compare-and-set is retried while the slot still holds the value this
                    // update was built from. If another thread replaces it, the outer loop
                    // rebuilds the update from the new value, so no set from either thread is
                    // lost.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // Scheduling is asked for only after a successful swap, so every set
                            // that is recorded can trigger a scheduled action at most once.
                            if (entry.shouldSchedule()) {
                                entry.scheduler.invoke(DeferredAction(entry, 3))
                            }
                            return UnitResult.INSTANCE
                        }
                    } while (pending.get() === old)
                }
                UnitResult.INSTANCE
            }
            else -> {
                val slot = captured as PopupSlot
                val composer = p1 as Composer
                p2 as Int
                // Same restart call as kind 4, but the slot is cast as a PopupSlot.
                slot.content(Updater.updateChangedFlags(1), composer)
                UnitResult.INSTANCE
            }
