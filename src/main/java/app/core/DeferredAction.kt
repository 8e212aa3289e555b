package app.core

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.admin.AdminEntry
import app.admin.AdminViewModel
import app.admin.ListFilter
import app.admin.ListUiState
import app.admin.ListViewModel
import app.jobs.ViewModelTask
import app.model.AdminAccount
import app.model.Booking
import app.model.Category
import app.model.Contact
import app.model.Offer
import app.model.PriceSettings
import app.tasks.AdminTask
import app.ui.Choice
import app.ui.Links
import app.ui.Selectable
import app.viewmodel.AdminEntryAction
import app.viewmodel.PanelTask
import app.viewmodel.PanelViewModel
import app.viewmodel.ScreenViewModel
import app.widget.Record
import app.widget.Row
import app.capture.l2
import java.util.ArrayList
import z0.*
import a3.b
import f3.b
import m3.b
import n2.b
import f3.a
import f3.c
import f3.d
import m3.a
import m3.c
import n2.a
import n2.d

/**
 * Runs one deferred step chosen by kind, casting target and argument to that kind's types. It
 * returns Unit unless the branch returns its own value, and any kind above 28 opens the contact
 * address.
 */
class DeferredAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {
    /**
     * Always builds kind 6; the Boolean is ignored and only sets this constructor apart from the
     * primary one.
     */
    constructor(backStack: h5.l_2, entry: h5.i_2, ignored: Boolean) : this(6, backStack, entry)

    override fun invoke(): Any? {
        when (kind) {
            0 -> return MapState((target as m1.e_2), je.u_2.a, argument as m1.b_2)
            1 -> {
                val entry = target as z0.v_2
                val config = argument as b0.c_2
                val value = entry.value as b0.v_2
                val viewModel = ProfileViewModel2((config.d.t as ValueHolder).value as bf.h_2, value)
                return b0.x_2(config, value, viewModel)
            }
            2 -> (target as d.h_2).c = argument as () -> Any?
            3 -> (target as d.k_2).d = argument as (Any?, Any?) -> Any?
            4 -> {
                val newValue = target as f3.x_2
                val state = argument as z0.v0_2
                // State is replaced only when b or c differs, so an equal value never overwrites
                // the stored one.
                if (!a3.q0_2.b(newValue.b, (state.value as f3.x_2).b) || newValue.c != (state.value as f3.x_2).c) {
                    state.value = newValue
                }
            }
            5 -> {
                val container = target as l2?
                var action = argument as a3.h_2?
                if (container != null) {
                    val actions = container.c
                    // With no pending actions the stored value is kept. Otherwise each action runs
                    // in order on a builder seeded with container.b.
                    val result = if (actions.isEmpty()) {
                        container.b
                    } else {
                        val builder = f0.n1_2(container.b)
                        val size = actions.size
                        for (i in 0 until size) {
                            (actions[i] as (Any?) -> Any?).invoke(builder)
                        }
                        builder.b
                    }
                    container.b = result
                    // A null result leaves the incoming action unchanged; a null container returns
                    // argument as is.
                    if (result != null) {
                        action = result
                    }
                }
                return action
            }
            6 -> {
                val backStack = target as h5.l_2
                val entry = argument as h5.i_2
                // The list is rebuilt while holding the lock on backStack.a.
                synchronized(backStack.a) {
                    val stackState = backStack.b
                    val currentList = stackState.value as Iterable<*>
                    val newList = ArrayList<Any?>()
                    // Keeps only the entries before the first one equal to entry, dropping that
                    // entry and everything after it. If entry is absent, the whole list is copied.
                    for (item in currentList) {
                        if ((item as h5.i_2?) == entry) break
                        newList.add(item)
                    }
                    stackState.l(null, newList)
                }
            }
            7 -> (target as i5.p_2).e(argument as h5.i_2, false)
            8 -> (target as kotlin.jvm.internal.x_2).a = (argument as () -> Any?).invoke()
            9 -> return m3.j_2(kg.d_2.z((target as m0.d_2).B0((argument as () -> Any?).invoke() as n2.w_2)))
            10 -> {
                val googleSignInClient = target as i0.d_2
                val activity = argument as i0.g_2
                googleSignInClient.d.invoke(activity)
            }
            11 -> {
                val context = target as Context
                val result = argument as TextClassification
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    result.text?.hashCode() ?: 0,
                    result.intent,
                    201326592
                )
                // On API 34 and above, a cancelled intent is logged. Below 34 it throws from send.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(b3.a_2.h(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
            }
            12 -> (target as (Any?) -> Any?).invoke(argument as Choice)
            13 -> (target as (Any?) -> Any?).invoke((argument as z0.a1_2).f().toInt())
            14 -> (target as (Any?) -> Any?).invoke(argument)
            15 -> {
                val query = target as String
                val onSearch = argument as () -> Any?
                if (!ef.k_2.B0(query)) {
                    onSearch.invoke()
                }
            }
            16 -> (target as (Any?) -> Any?).invoke((argument as Selectable).value)
            17 -> {
                val viewModel = target as ScreenViewModel
                (argument as z0.v0_2).value = false
                hf.f0_2.y(androidx.lifecycle.q0_2.i(viewModel), null, ViewModelTask(viewModel, null, 11), 3)
            }
            18 -> {
                val dialogState = target as ListViewModel
                val type = argument as ListFilter
                val state = dialogState.state
                // Retry until the compare-and-set on the state succeeds
                while (true) {
                    val currentValue = state.value
                    val newValue = (currentValue as ListUiState).copy(filter = type)
                    // A failed compare means state changed after it was read; the loop re-reads it
                    // and rebuilds the copy.
                    if (state.j(currentValue, newValue)) break
                }
            }
            19 -> (target as (Any?) -> Any?).invoke((argument as Record).key)
            20 -> (target as (Any?) -> Any?).invoke(argument as Row)
            21 -> {
                val viewModel = target as PanelViewModel
                (argument as z0.v0_2).value = false
                hf.f0_2.y(androidx.lifecycle.q0_2.i(viewModel), null, PanelTask(viewModel, null, 1), 3)
            }
            22 -> {
                val viewModel = target as AdminViewModel
                val user = argument as AdminAccount
                viewModel.launchWithMessage("Droits d'administration retir\u00e9s.", AdminTask(viewModel, user, null, 8))
            }
            23 -> {
                val viewModel = target as AdminViewModel
                val triState = argument as AdminEntry
                viewModel.runAction(AdminEntryAction(viewModel, triState, 1))
            }
            24 -> {
                val viewModel = target as AdminViewModel
                val rule = argument as Map<*, *>
                viewModel.launchWithMessage("R\u00e8gle retir\u00e9e.", AdminTask(viewModel, rule, null, 9))
            }
            25 -> (target as (Any?) -> Any?).invoke((argument as Offer).id)
            26 -> {
                val viewModel = target as AdminViewModel
                val option = argument as PriceSettings
                viewModel.launchWithMessage("Tarifs enregistr\u00e9s.", AdminTask(option, viewModel, null, 10))
            }
            27 -> (target as (Any?) -> Any?).invoke((argument as Booking).id)
            28 -> (target as (Any?) -> Any?).invoke((argument as Category).id)
            else -> Links.open(target as Context, (argument as Contact).address)
        }
        return Unit
    }
}
