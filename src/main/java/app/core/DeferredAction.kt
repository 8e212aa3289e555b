/*
 * Runs one deferred action, chosen by kind, against a target and an argument. Kind 18 changes the
 * filter in a list view model's UI state. Kinds 22, 24 and 26 hand an admin view model a French
 * confirmation message and a SuspendCall built from the target and argument. Any other kind throws
 * IllegalArgumentException, and every handled kind returns Unit.
 */
package app.core

import app.profile.DashboardViewModel2 as AdminViewModel
import app.profile.ImportFilter as ListFilter
import app.profile.ImportUiState as ListUiState
import app.profile.JobsViewModel as ListViewModel
import app.directory2.AdminUser as AdminAccount
import app.directory2.BoostSettings as PriceSettings
import app.ui2.runAndNotify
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

class DeferredAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {
    constructor(backStack: h5.l_2, entry: h5.i_2, ignored: Boolean) : this(6, backStack, entry)

    override fun invoke(): Any? {
        when (kind) {
            18 -> {
                val dialogState = target as ListViewModel
                val type = argument as ListFilter
                val state = dialogState.mutableUiState
                // Retry until the compare-and-set on the state succeeds
                while (true) {
                    // The value is read and the copy rebuilt on each pass. If another writer
                    // changes the state in between, compareAndSet fails and the copy is rebuilt
                    // from the fresh value, so that writer's change is kept.
                    val currentValue = state.value
                    val newValue = (currentValue as ListUiState).copy(filter = type)
                    if (state.compareAndSet(currentValue, newValue)) break
                }
            }
            22 -> {
                val viewModel = target as AdminViewModel
                val user = argument as AdminAccount
                // The message says admin rights were removed; the SuspendCall takes the view model
                // and the user with code 8.
                viewModel.runAndNotify("Droits d'administration retir\u00e9s.", app.dravivio.SuspendCall(viewModel, user, 8))
            }
            24 -> {
                val viewModel = target as AdminViewModel
                val rule = argument as Map<*, *>
                // The message says the rule was removed; the SuspendCall takes the view model and
                // the rule map with code 9.
                viewModel.runAndNotify("R\u00e8gle retir\u00e9e.", app.dravivio.SuspendCall(viewModel, rule, 9))
            }
            26 -> {
                val viewModel = target as AdminViewModel
                val option = argument as PriceSettings
                // The message says the prices were saved. Here the SuspendCall takes the settings
                // first and the view model second, with code 10.
                viewModel.runAndNotify("Tarifs enregistr\u00e9s.", app.dravivio.SuspendCall(option, viewModel, 10))
            }
            else -> throw IllegalArgumentException("DeferredAction: no case $kind")
        }
        // The result of runAndNotify is not passed on; the caller always gets Unit.
        return Unit
    }
}
