package app.compose.lambda

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import androidx.lifecycle.viewModelScope
import cards.QrCode
import collections.CollectionUtils
import context.ContextElement
import core.UnitResult
import core.ValuePair
import coroutines.CoroutineJob
import coroutines.JobKey
import coroutines.JobState
import coroutines.Launcher
import coroutines.ParentHandle
import dialogs.DialogHost
import app.directory2.AdminUser
import directory.BoostRequest
import directory.PostDraft
import app.directory2.UserPost
import errors.UnreachableException
import flows.CheckedCollector
import app.engagement.InboxItem
import app.profile.BoostUiState
import forms.ImportFilter
import foundation.ComposableSlot
import foundation.CoroutineTask
import foundation.DragListener
import foundation.GestureLayers
import functions.Lambda2
import geometry.Position
import graphics.AndroidRects
import input.PointerChange
import app.poster.JobOffer
import app.pipeline.TextComposable
import menus.MenuItem
import app.nav2.DialogNavigator
import popup.PopupSlot
import runtime.Composer
import runtime.RuntimeErrors
import runtime.StateHolder
import runtime.Updater
import scopes.ScopeCoroutine
import app.ui2.AdPolicyRules
import app.ui2.CardScreenKt
import screens.DeferredAction
import app.ui2.DirectoryViewModel
import screens.FeedState
import app.ui2.FirestoreViewModel
import screens.FormFields
import app.ui2.JobScreensKt
import screens.PaymentInfo
import app.ui2.PaymentScreens
import app.ui2.PaymentScreensKt
import app.ui2.SearchScreens
import screens.SettingsViewModel
import app.ui2.StatsScreenKt
import selection.GestureHandler
import sets.ListBuilders
import snapshot.ObservableEntry
import snapshot.SnapshotHandle
import stats.Stats
import stats.Totals
import strings.HashUtils
import text.StringUtils
import widgets.SyncScreens
import app.ui.SyncViewModel
import z0.*

// Several two-argument lambdas merged into one class; `kind` selects the body.
class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda2 {

    /**
     * The middle int is dropped, and `kind` comes from the third argument.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val matcher = captured as RectMatcher
                val first = AndroidRects.toBounds(p1 as RectF)
                val second = AndroidRects.toBounds(p2 as RectF)
                // Mode 0 tests for any overlap. Every other mode requires the second rectangle to
                // contain the first one's center.
                when (matcher.mode) {
                    0 -> first.overlaps(second)
                    else -> second.contains(first.center())
                }
            }
            1 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val start = p2 as Int
                val index = StringUtils.indexOfAny(sequence, delimiters, start, false)
                // Each delimiter is a single char, so a match always has length 1. Null means no
                // delimiter at or after `start`.
                if (index < 0) null else ValuePair(index, 1)
            }
            2 -> {
                val handler = captured as GestureHandler
                val composer = p1 as Composer
                // The cast only type-checks the argument. A non-Int value fails here with
                // ClassCastException.
                p2 as Int
                // The incoming int is only type-checked. The callee always gets flags derived from
                // 1, not the caller's value.
                GestureLayers.gestureLayer(handler, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            3 -> {
                val listener = captured as DragListener
                p1 as PointerChange
                // The pointer change is only type-checked. The listener receives just the packed
                // position.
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
                // The label is read inside its own group with a fixed key. Start and end must stay
                // paired, or later groups shift.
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
            9 -> {
                val viewModel = captured as SyncViewModel
                val composer = p1 as Composer
                p2 as Int
                SyncScreens.syncStatus(viewModel, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            10 -> {
                val viewModel = captured as FirestoreViewModel
                val composer = p1 as Composer
                p2 as Int
                AdPolicyRules.rulesScreen(viewModel, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            11 -> {
                val filter = captured as ImportFilter
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of `changed` decide whether the body runs. When it does not,
                // the whole group is skipped so the composer's structure stays the same as in the
                // last pass.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(filter.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            12 -> {
                val viewModel = captured as DirectoryViewModel
                val composer = p1 as Composer
                p2 as Int
                SearchScreens.searchScreen(viewModel, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            13 -> {
                val holder = captured as StateHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Counter against a fixed limit of 300. For example, 42 characters of text
                    // shows "42/300".
                    TextComposable.text(HashUtils.concat((holder.value as FeedState).text.length, "/300"), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            14 -> {
                val admin = captured as AdminUser
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val name = admin.name
                    // A blank or whitespace-only name falls back to "l'admin", giving "Droits de
                    // l'admin".
                    TextComposable.text("Droits de " + (if (StringUtils.isBlank(name)) "l'admin" else name), null, 0L,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            15 -> {
                val state = captured as BoostUiState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(if (state.isAdProduct) "Vide = votre fiche s\u2019ouvre."
                        else "Le lien doit commencer par https:// (sans espace).", null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            16 -> {
                val qrCode = captured as QrCode
                val composer = p1 as Composer
                p2 as Int
                CardScreenKt.qrCodeCard(qrCode, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            17 -> {
                val item = captured as InboxItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Keeps at most 40 characters of the title. A 100-character title shows only
                    // its first 40 after the prefix.
                    TextComposable.text("Ne plus suivre ".plus(StringUtils.take(40, item.title)), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            18 -> {
                val viewModel = captured as SettingsViewModel
                val id = p1 as Long
                val name = p2 as String
                // Runs in viewModelScope, so the task is cancelled together with the view model.
                Launcher.launch(viewModel.viewModelScope, null, CoroutineTask(viewModel, id, name, null, 2), 3)
                UnitResult.INSTANCE
            }
            19 -> {
                val offer = captured as JobOffer
                val composer = p1 as Composer
                p2 as Int
                JobScreensKt.jobOfferItem(offer, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            20 -> {
                val post = captured as UserPost
                val composer = p1 as Composer
                p2 as Int
                JobScreensKt.userPostItem(post, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            21 -> {
                val info = captured as PaymentInfo
                val composer = p1 as Composer
                p2 as Int
                PaymentScreens.paymentInfo(info, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            22 -> {
                val request = captured as BoostRequest
                val composer = p1 as Composer
                p2 as Int
                PaymentScreensKt.boostRequest(request, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            23 -> {
                val draft = captured as PostDraft
                val composer = p1 as Composer
                p2 as Int
                FormFields.postDraftFields(draft, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            24 -> {
                val totals = captured as Totals
                val composer = p1 as Composer
                p2 as Int
                StatsScreenKt.totals(totals, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            25 -> {
                val entries = captured as ArrayList<*>
                val composer = p1 as Composer
                p2 as Int
                StatsScreenKt.statsList(entries, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            26 -> {
                val stats = captured as Stats
                val composer = p1 as Composer
                p2 as Int
                StatsScreenKt.statsCard(stats, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            27 -> {
                // Counts matching context elements; the job must descend from the collecting coroutine's job.
                val collector = captured as CheckedCollector
                var count = p1 as Int
                val element = p2 as ContextElement
                val key = element.key
                val collectElement = collector.collectContext.get(key)
                if (key === JobKey.INSTANCE) {
                    val collectJob = collectElement as CoroutineJob?
                    var emissionJob: CoroutineJob? = element as CoroutineJob
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        // ScopeCoroutine jobs are stepped over to their parent. The walk stops at
                        // the collecting job, at any other job type, or when no parent is left.
                        if (emissionJob === collectJob || emissionJob !is ScopeCoroutine) {
                            break
                        }
                        val parentHandle = JobState.PARENT_HANDLE.get(emissionJob) as ParentHandle?
                        emissionJob = parentHandle?.parent
                    }
                    // Reached when the walk ended on a job other than the collector's, including
                    // null against a non-null collector job. The emission then came from another
                    // coroutine.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // The Job element adds to the count only when the collector's context also
                    // holds a Job, so both sides count the same elements.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing element forces the count to Int.MIN_VALUE. Later increments keep
                    // it far below any element total, so the contexts can no longer compare equal.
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
                    val updated: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        ListBuilders.listOfAll(arrayOf<Set<*>>(old, set))
                    } else {
                        // Any other stored type is reported and then thrown as unreachable.
                        if (old !is List<*>) {
                            RuntimeErrors.report("Unexpected notification")
                            throw UnreachableException(6)
                        }
                        CollectionUtils.plus(old, ListBuilders.listOfOne(set))
                    }
                    // Repeats the swap while the stored value is still `old`. If another writer
                    // changed it, the outer loop rebuilds `updated` from the new value, so no set
                    // is lost.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // Scheduling happens only after this call's swap succeeded. A failed
                            // attempt never schedules work.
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
                // Every `kind` above 28 lands here and is treated as a PopupSlot.
                val slot = captured as PopupSlot
                val composer = p1 as Composer
                p2 as Int
                slot.content(Updater.updateChangedFlags(1), composer)
                UnitResult.INSTANCE
            }
        }
    }
}
