// Cases of DeferredAction (kinds 9, 12-17, 19-21, 23, 25, 27, 28 and the fallback) that nothing in
// the app constructs (kind 9 only by the library-internals copy app/dravivio/ComposeHelpers.java):
// they use types (Choice, Selectable, Record, Row, Offer, Booking, Category, Contact, Links,
// ScreenViewModel, PanelViewModel, AdminEntry, ...) that no file declares. Kept here, left out of
// the build.
package app.core

import android.content.Context
import app.admin.AdminEntry
import app.jobs.ViewModelTask
import app.model.Booking
import app.model.Category
import app.model.Contact
import app.model.Offer
import app.ui.Choice
import app.ui.Links
import app.ui.Selectable
import app.viewmodel.AdminEntryAction
import app.viewmodel.PanelTask
import app.viewmodel.PanelViewModel
import app.viewmodel.ScreenViewModel
import app.widget.Record
import app.widget.Row

// Branches of DeferredAction, cut unchanged:
            9 -> return m3.j_2(kg.d_2.z((target as m0.d_2).B0((argument as () -> Any?).invoke() as n2.w_2)))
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
            19 -> (target as (Any?) -> Any?).invoke((argument as Record).key)
            20 -> (target as (Any?) -> Any?).invoke(argument as Row)
            21 -> {
                val viewModel = target as PanelViewModel
                (argument as z0.v0_2).value = false
                hf.f0_2.y(androidx.lifecycle.q0_2.i(viewModel), null, PanelTask(viewModel, null, 1), 3)
            }
            23 -> {
                val viewModel = target as AdminViewModel
                val triState = argument as AdminEntry
                viewModel.runAction(AdminEntryAction(viewModel, triState, 1))
            }
            25 -> (target as (Any?) -> Any?).invoke((argument as Offer).id)
            27 -> (target as (Any?) -> Any?).invoke((argument as Booking).id)
            28 -> (target as (Any?) -> Any?).invoke((argument as Category).id)
            else -> Links.open(target as Context, (argument as Contact).address)
